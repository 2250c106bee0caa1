/*
 * Shared helpers for the UI tests. A typical test calls tapTile to open the dashboard and tap a
 * page, next to follow the Intent that screen started, and then rows, tapRow, tap, title or web to
 * drive and read the new screen. waitFor pumps the main looper while polling, so results handed
 * back from background threads reach the views. Map calls are read back from log entries under the
 * tag "GoogleMap". The class is abstract; its @RunWith and @BeforeClass are inherited by each
 * concrete test class.
 */
package mobi.brarilor.feelindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stand-in server, screen by screen as a user goes.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/**
	 * Runs once before each subclass's tests, so the server answers before any screen loads.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		StubServer.start();
	}

	/**
	 * Runs the UI thread until the condition holds, while the app's background work goes on.
	 */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Gives up after 15 seconds.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// Runs the tasks posted to the main looper, such as background results, which would
			// otherwise stay queued while the test holds the thread.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			// The deadline is checked only after the condition, so a condition that already holds
			// never times out.
			assertTrue("timed out", System.currentTimeMillis() < end);
			// Sleeping lets background threads make progress between polls.
			Thread.sleep(10);
		}
	}

	static <T extends Activity> T launch(Class<T> type, Intent intent) {
		// setup() drives the activity through create, start, postCreate, resume and visible, as a
		// real launch would.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static <T extends Activity> T launch(Class<T> type) {
		return launch(type, new Intent());
	}

	/**
	 * Opens the screen that the activity started last, as the system would.
	 */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity removes the Intent it returns, so each started screen can be
		// followed only once. A second next for the same start fails with "nothing started".
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started", intent);
		// Comparing class names makes the test fail at once when the wrong screen was started.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return launch(type, intent);
	}

	/**
	 * The dashboard loaded from the server, with the tile of the page tapped.
	 */
	static FeelIndiaActivity tapTile(int pageId) throws InterruptedException {
		FeelIndiaActivity dashboard = launch(FeelIndiaActivity.class);
		GridLayout grid = dashboard.findViewById(R.id.dashboard_items_parent);
		// Tiles are added only once the main pages arrive, so the helper waits for the first one.
		waitFor(() -> grid.getChildCount() > 0);
		for (int i = 0; i < grid.getChildCount(); i++) {
			// The tag is compared by equals with the boxed page id, so a tile's tag must be an
			// Integer. A tile with a null tag would throw here.
			if (grid.getChildAt(i).getTag().equals(pageId)) {
				grid.getChildAt(i).performClick();
				return dashboard;
			}
		}
		throw new AssertionError("no tile " + pageId);
	}

	/**
	 * Taps the button with this text, as its android:onClick wires it.
	 */
	static void tap(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<View>();
		// findViewsWithText can return more than the exact label, so the loop keeps only a Button
		// whose text equals it.
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		for (View view : found) {
			if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
				// performClick returns true only when a click listener ran, so a button without a
				// handler fails here.
				assertTrue(view.performClick());
				return;
			}
		}
		throw new AssertionError("no button " + text);
	}

	static String title(Activity activity) {
		return ((TextView) activity.findViewById(R.id.actionbar_title)).getText().toString();
	}

	/**
	 * The list once loaded, and the titles that its rows show.
	 */
	static List<String> rows(Activity activity) throws InterruptedException {
		ListView list = activity.findViewById(R.id.content_listview);
		// The adapter is set only after the data loads.
		waitFor(() -> list.getAdapter() != null);
		List<String> titles = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView makes the adapter build a fresh row each time. Simple rows are
			// TextViews themselves; other layouts hold row_textview_title.
			View row = adapter.getView(i, null, list);
			TextView title = row instanceof TextView ? (TextView) row : (TextView) row.findViewById(R.id.row_textview_title);
			titles.add(title.getText().toString());
		}
		return titles;
	}

	static void tapRow(Activity activity, int position) {
		ListView list = activity.findViewById(R.id.content_listview);
		ListAdapter adapter = list.getAdapter();
		// Passes the built row, its position and its item id, as a real tap gives them to the item
		// click listener.
		list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
	}

	/**
	 * What the WebView was given last, by either of the two calls that the app makes.
	 */
	static String web(Activity activity, int id) {
		ShadowWebView web = shadowOf((WebView) activity.findViewById(id));
		// loadDataWithBaseURL is checked first, so when a view got both calls, its data is the one
		// returned.
		return web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data : web.getLastLoadData().data;
	}

	/**
	 * The place details screen once loaded, as a place row opens it.
	 */
	static BestOfIndiaDetailsActivity placeDetails(int placeId) throws InterruptedException {
		BestOfIndiaDetailsActivity details = launch(BestOfIndiaDetailsActivity.class, new Intent().putExtra("placeId", placeId));
		// The details content becomes visible only once the place has loaded.
		waitFor(() -> details.findViewById(R.id.content_parent).getVisibility() == View.VISIBLE);
		return details;
	}

	/**
	 * What the map was told, in order: markers, camera moves and polylines.
	 */
	static List<String> map(String kind) {
		List<String> logged = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleMap")) {
			// Each message starts with the kind and a space, which are stripped. For example,
			// "camera to bounds" under kind "camera" gives "to bounds". Entries add up over a test
			// unless ShadowLog.clear is called.
			if (item.msg.startsWith(kind + " ")) {
				logged.add(item.msg.substring(kind.length() + 1));
			}
		}
		return logged;
	}

	static int children(Activity activity, int id) {
		// The id must name a ViewGroup, or the cast fails.
		return ((ViewGroup) activity.findViewById(id)).getChildCount();
	}
}
