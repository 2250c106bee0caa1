/*
 * Checks the dashboard. Started from the launcher, it must show one tile per main page in the
 * server's order, load the tile images and hide the splash. Its tiles must open a content page and
 * the geo connectivity maps. Offline, it must show a dialog that closes the app on dismiss. With
 * an empty main pages answer, it must show a no-data toast and close. The last two tests change
 * shared state, the active network or FeelIndiaDAO.responseCache, before starting the screen.
 */
package mobi.brarilor.feelindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.GridLayout;
import android.view.View;

import com.loopj.android.image.SmartImageButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class DashboardTest extends AppTest {

	private static FeelIndiaActivity startFromLauncher() {
		// Resolves the package's launch Intent as the launcher does, then starts the dashboard
		// with it.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("mobi.brarilor.feelindia");
		return Robolectric.buildActivity(FeelIndiaActivity.class, launcher).setup().get();
	}

	@Test
	public void launcherShowsTheSplashThenATilePerMainPageInTheServersOrder() throws Exception {
		FeelIndiaActivity dashboard = startFromLauncher();
		GridLayout grid = dashboard.findViewById(R.id.dashboard_items_parent);
		waitFor(() -> grid.getChildCount() > 0);
		// The page ids in the expected tile order. The count is checked too, so an extra tile
		// fails.
		int[] order = { 51, 52, 53, 54, 55, 57, 58, 59, 60, 70, 72, 73, 74, 75 };
		assertEquals(order.length, grid.getChildCount());
		for (int i = 0; i < order.length; i++) {
			SmartImageButton tile = (SmartImageButton) grid.getChildAt(i);
			assertEquals(order[i], tile.getTag());
			// Each tile's image URL is built from its page id.
			assertEquals("http://images.example/feelindia/page-" + order[i] + ".png", tile.getUrl());
		}
		SmartImageButton first = (SmartImageButton) grid.getChildAt(0);
		// The first tile's image is waited for before the splash is checked to be gone.
		waitFor(() -> first.getDrawable() != null);
		View splash = dashboard.findViewById(R.id.dashboard_splash);
		waitFor(() -> splash.getVisibility() == View.GONE);
	}

	@Test
	public void aContentPageTileShowsThePage() throws Exception {
		// Tile 60 is a content page shown by PreFatchedDetailsActivity with its text already in
		// hand, so no waiting is needed.
		FeelIndiaActivity dashboard = tapTile(60);
		PreFatchedDetailsActivity page = next(dashboard, PreFatchedDetailsActivity.class);
		assertEquals("Better to Know", title(page));
		assertTrue(web(page, R.id.content_webview).contains("Carry a copy of your passport"));
	}

	@Test
	public void geoConnectivityShowsTheRoadAirAndRailMaps() throws Exception {
		GeoConnActivity geo = next(tapTile(53), GeoConnActivity.class);
		assertEquals("Geo Connectivity", title(geo));
		// Road Map and Air Map open DetailsActivity, which loads its title asynchronously. Railway
		// Map opens PreFatchedDetailsActivity, whose content is there at once.
		tap(geo, "Road Map");
		DetailsActivity road = next(geo, DetailsActivity.class);
		waitFor(() -> title(road).equals("Road Map"));
		assertTrue(web(road, R.id.content_webview).contains("National Highways"));
		// The same geo screen starts each map; next takes each started Intent in turn.
		tap(geo, "Air Map");
		DetailsActivity air = next(geo, DetailsActivity.class);
		waitFor(() -> title(air).equals("Air Map"));
		assertTrue(web(air, R.id.content_webview).contains("International airports"));
		tap(geo, "Railway Map");
		PreFatchedDetailsActivity rail = next(geo, PreFatchedDetailsActivity.class);
		assertTrue(web(rail, R.id.content_webview).contains("Indian Railways links"));
	}

	@Test
	public void offlineTheDashboardSaysSoAndClosesOnDismiss() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network is removed before launch, so the dashboard starts offline.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		FeelIndiaActivity dashboard = startFromLauncher();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No Internet Connection", shadowOf(dialog).getTitle().toString());
		// The dashboard must stay open until the dialog is dismissed.
		assertTrue(!dashboard.isFinishing());
		dialog.dismiss();
		waitFor(dashboard::isFinishing);
	}

	@Test
	public void withNoDataTheDashboardSaysSoAndCloses() throws Exception {
		// The main pages' answer is empty, as when no server answers.
		String mainPages = "http://api.example/app/getpage/appid/fi";
		// An empty answer under the main pages URL in FeelIndiaDAO.responseCache leaves the
		// dashboard with no pages.
		FeelIndiaDAO.responseCache.put(mainPages, "");
		try {
			FeelIndiaActivity dashboard = startFromLauncher();
			waitFor(dashboard::isFinishing);
			assertEquals(dashboard.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
		} finally {
			// responseCache is static, so the entry is removed even on failure, and later tests
			// get the real answer.
			FeelIndiaDAO.responseCache.remove(mainPages);
		}
	}
}
