/*
 * Drives the app's screens through helpers inherited from AppTest and checks that the details
 * screen shows the right page whether it gets a page id or a full page url, and that Back finishes
 * each of six screens.
 */
package mobi.brarilor.feelindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

public class ScreensTest extends AppTest {

	@Test
	public void aContentPageByIdOrUrlShowsItsTitleAndText() throws Exception {
		DetailsActivity2 byId = launch(DetailsActivity2.class, new Intent().putExtra("pageid", 55));
		waitFor(() -> title(byId).equals("Season and Weather"));
		TextView text = byId.findViewById(R.id.content_textview);
		assertTrue(text.getText().toString().contains("Winter runs from October to March"));
		// The url has the shape of the page-detail route, whose last segment, 74, is the id the
		// page is looked up by.
		DetailsActivity2 byUrl = launch(DetailsActivity2.class,
				new Intent().putExtra("url", "http://content-service.example/app/getpagedetail/appid/fi/id/74"));
		waitFor(() -> title(byUrl).equals("Local Words"));
		assertTrue(((TextView) byUrl.findViewById(R.id.content_textview)).getText().toString().contains("Dhanyavaad: thank you"));
	}

	@Test
	public void theBackButtonClosesEachScreen() throws Exception {
		Activity[] screens = { launch(GeoConnActivity.class), launch(QuickSearchActivity.class), launch(DetailsActivity2.class),
				launch(BasicMapActivity.class), launch(MultiMapActivity.class, new Intent().putExtra("type", "lodging")),
				launch(CircuitsActivity.class) };
		for (Activity screen : screens) {
			tap(screen, "Back");
			// The screen's class name is the failure message, so a failing run names the screen
			// that stayed open.
			assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
		}
	}
}
