/*
 * The README's start: Robolectric stands in for the phone that hosts the app. It starts the
 * stand-in server, opens the launcher activity, lets the dashboard load and saves a PNG of the
 * screen, drawn by Robolectric's native graphics. Run it with: mvn test -Dtest=Start
 */
package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mobi.brarilor.feelindia.FeelIndiaActivity;
import mobi.brarilor.feelindia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		StubServer.start();
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// As on a phone, the screen is first laid out, then the server's answer comes in.
		List<Runnable> requests = new ArrayList<Runnable>();
		ShadowPausedAsyncTask.overrideExecutor(requests::add);
		FeelIndiaActivity dashboard = Robolectric.buildActivity(FeelIndiaActivity.class, launcher).setup().get();
		ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		requests.forEach(AsyncTask.THREAD_POOL_EXECUTOR::execute);
		View screen = dashboard.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		GridLayout tiles = dashboard.findViewById(R.id.dashboard_items_parent);
		View splash = dashboard.findViewById(R.id.dashboard_splash);
		// Draws as the screen would, so that the splash fades, until the tiles show their images.
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end && (splash.getVisibility() == View.VISIBLE || !loaded(tiles))) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			screen.draw(new Canvas(bitmap));
			Thread.sleep(20);
		}
		screen.draw(new Canvas(bitmap));
		File png = new File("target/feelindia-dashboard.png").getAbsoluteFile();
		try (OutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Dashboard with " + tiles.getChildCount() + " tiles: " + png);
	}

	private static boolean loaded(GridLayout tiles) {
		for (int i = 0; i < tiles.getChildCount(); i++) {
			if (((ImageView) tiles.getChildAt(i)).getDrawable() == null) {
				return false;
			}
		}
		return tiles.getChildCount() > 0;
	}
}
