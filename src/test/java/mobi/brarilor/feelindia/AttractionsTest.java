/*
 * Walks the tourist attractions screens from dashboard tile 70 in two ways. Place Wise goes to
 * types, then places of a type, then a place. Circuit Wise goes to a pager of circuits, then a
 * circuit's types, then places, then a place. A third test checks that the circuit pager survives
 * recreation. Each screen is reached by tapping on the previous one and following its started
 * Intent with next, and list contents are compared in order.
 */
package mobi.brarilor.feelindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.loopj.android.image.SmartImageButton;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AttractionsTest extends AppTest {

	@Test
	public void attractionsByTypeListTheTypesThenThePlacesOfATypeThenAPlacesDetails() throws Exception {
		TouristAttractionsActivity attractions = next(tapTile(70), TouristAttractionsActivity.class);
		tap(attractions, "Place Wise");
		TouristAttractionsListActivity types = next(attractions, TouristAttractionsListActivity.class);
		assertEquals(Arrays.asList("Monuments", "Forts and Palaces", "Religious Places", "Caves"), rows(types));
		assertEquals("Types of Places", title(types));
		// Row 3 is "Caves", whose name becomes the title of the places list.
		tapRow(types, 3);
		FeelIndiaListActivity places = next(types, FeelIndiaListActivity.class);
		assertEquals(Arrays.asList("Elephanta Caves", "Ajanta Caves"), rows(places));
		assertEquals("Caves", title(places));
		tapRow(places, 0);
		BestOfIndiaDetailsActivity place = next(places, BestOfIndiaDetailsActivity.class);
		// The details screen sets its title only after loading, so the test waits for it.
		waitFor(() -> title(place).equals("Elephanta Caves"));
	}

	@Test
	public void circuitsShowAPagePerCircuitThenItsTypesThenItsPlacesOfATypeThenAPlacesDetails() throws Exception {
		TouristAttractionsActivity attractions = next(tapTile(70), TouristAttractionsActivity.class);
		tap(attractions, "Circuit Wise");
		CircuitsActivity circuits = next(attractions, CircuitsActivity.class);
		ViewPager pager = circuits.findViewById(R.id.pager);
		// Pages appear only after the circuits arrive.
		waitFor(() -> pager.getChildCount() > 0);
		assertEquals("Tourism Circuits", title(circuits));
		// With two circuits, the page indicator is shown.
		assertEquals(2, pager.getAdapter().getCount());
		CirclePageIndicator indicator = circuits.findViewById(R.id.indicator);
		assertEquals(View.VISIBLE, indicator.getVisibility());
		pager.setCurrentItem(1);
		// After moving to item 1, both pages are attached; the test takes child 1 as the second
		// circuit's page.
		waitFor(() -> pager.getChildCount() == 2);
		View page = pager.getChildAt(1);
		assertEquals("Desert Circuit", ((TextView) page.findViewById(R.id.title)).getText().toString());
		assertEquals("http://images.example/feelindia/desert-circuit.png", ((SmartImageButton) page.findViewById(R.id.image)).getUrl());
		WebView description = page.findViewById(R.id.webView);
		assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("Jodhpur, Jaisalmer and Udaipur"));
		// Tapping the first circuit's page opens the types of that circuit only, which is two here
		// rather than the four of Place Wise.
		pager.getChildAt(0).performClick();
		TouristAttractionsListActivity types = next(circuits, TouristAttractionsListActivity.class);
		assertEquals(Arrays.asList("Monuments", "Forts and Palaces"), rows(types));
		tapRow(types, 1);
		FeelIndiaListActivity places = next(types, FeelIndiaListActivity.class);
		// The five places of "Forts and Palaces" within the first circuit.
		assertEquals(Arrays.asList("Red Fort", "Agra Fort", "Fatehpur Sikri", "Amber Fort", "Hawa Mahal"), rows(places));
		tapRow(places, 4);
		BestOfIndiaDetailsActivity place = next(places, BestOfIndiaDetailsActivity.class);
		waitFor(() -> title(place).equals("Hawa Mahal"));
	}

	@Test
	public void circuitsKeepEachPagesCircuitWhenTheScreenIsRecreated() throws Exception {
		// Opens the circuits screen directly, without the dashboard.
		ActivityController<CircuitsActivity> controller = Robolectric.buildActivity(CircuitsActivity.class).setup();
		ViewPager loaded = controller.get().findViewById(R.id.pager);
		waitFor(() -> loaded.getChildCount() > 0);
		// Destroys and rebuilds the activity with its saved state. The first page must still show
		// the first circuit, which the pages keep in their fragment arguments.
		controller.recreate();
		ViewPager pager = controller.get().findViewById(R.id.pager);
		waitFor(() -> pager.getChildCount() > 0);
		assertEquals("Golden Triangle", ((TextView) pager.getChildAt(0).findViewById(R.id.title)).getText().toString());
	}
}
