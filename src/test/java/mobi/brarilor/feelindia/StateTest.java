/*
 * Follows the Tourist Attractions tile, its state-wise list and one state's details, then checks
 * what each button of the details screen opens: section pages, best places, attraction types with
 * their places, and a map. The state helper does the shared steps and returns the details screen
 * only once its content is visible.
 */
package mobi.brarilor.feelindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Arrays;

import org.junit.Test;

public class StateTest extends AppTest {

	/**
	 * Tourist attractions, state-wise, then the state in that row, once loaded.
	 */
	private static StateDetailsActivity state(int row) throws Exception {
		TouristAttractionsActivity attractions = next(tapTile(70), TouristAttractionsActivity.class);
		assertEquals("Tourist Attractions", title(attractions));
		tap(attractions, "State Wise");
		TouristAttractionsListActivity states = next(attractions, TouristAttractionsListActivity.class);
		// Asserting this order fixes what the row numbers mean: 0 is Delhi, 1 Uttar Pradesh, 2
		// Rajasthan.
		assertEquals(Arrays.asList("Delhi", "Uttar Pradesh", "Rajasthan", "Maharashtra"), rows(states));
		tapRow(states, row);
		StateDetailsActivity state = next(states, StateDetailsActivity.class);
		// Waiting here lets callers read the title and tap buttons at once.
		waitFor(() -> state.findViewById(R.id.content_parent).getVisibility() == View.VISIBLE);
		return state;
	}

	@Test
	public void aStatesDetailsShowItsNameImagesAndEachSection() throws Exception {
		StateDetailsActivity state = state(2);
		assertEquals("Rajasthan", title(state));
		assertEquals(2, children(state, R.id.content_viewflipper));
		// Each pair is a button label and text that its page must hold after the state's name,
		// e.g. "Rajasthan: handicrafts" for Art and Craft.
		String[][] sections = { { "Know Before You Go", "carry water" }, { "Emergency", "police 100" },
				{ "Travel Linkage", "the state tourism office" }, { "Season and Weather", "best seen from October" },
				{ "Art and Craft", "handicrafts" }, { "Food", "street food" }, { "Dance and Music", "folk dances" },
				{ "Fairs and Festivals", "Diwali, Holi" } };
		for (String[] section : sections) {
			tap(state, section[0]);
			PreFatchedDetailsActivity page = next(state, PreFatchedDetailsActivity.class);
			assertEquals(section[0], title(page));
			assertTrue(section[0], web(page, R.id.content_webview).contains("Rajasthan: " + section[1]));
		}
	}

	@Test
	public void bestOfAStateListsItsBestPlacesThenAPlacesDetails() throws Exception {
		StateDetailsActivity state = state(0);
		tap(state, "Best of the State");
		FeelIndiaListActivity best = next(state, FeelIndiaListActivity.class);
		assertEquals(Arrays.asList("Red Fort", "Qutub Minar", "India Gate", "Lotus Temple"), rows(best));
		assertEquals("Best places in Delhi", title(best));
		// Row 3 is the last of the four, Lotus Temple, whose name the details title must come to
		// show.
		tapRow(best, 3);
		BestOfIndiaDetailsActivity place = next(best, BestOfIndiaDetailsActivity.class);
		waitFor(() -> title(place).equals("Lotus Temple"));
	}

	@Test
	public void attractionsOfAStateListItsTypesThenItsPlacesOfATypeThenAPlacesDetails() throws Exception {
		StateDetailsActivity state = state(1);
		tap(state, "Tourism Attractions");
		FeelIndiaListActivity types = next(state, FeelIndiaListActivity.class);
		assertEquals(Arrays.asList("Monuments", "Forts and Palaces", "Religious Places"), rows(types));
		// Row 1 is Forts and Palaces, whose two places are listed next; row 1 of those is Fatehpur
		// Sikri.
		tapRow(types, 1);
		FeelIndiaListActivity places = next(types, FeelIndiaListActivity.class);
		assertEquals(Arrays.asList("Agra Fort", "Fatehpur Sikri"), rows(places));
		tapRow(places, 1);
		BestOfIndiaDetailsActivity place = next(places, BestOfIndiaDetailsActivity.class);
		waitFor(() -> title(place).equals("Fatehpur Sikri"));
	}

	@Test
	public void aStatesTourismMapHasAMarkerPerBestPlaceAndTheCameraOnTheirBounds() throws Exception {
		StateDetailsActivity state = state(0);
		tap(state, "Tourism Map");
		MultiMapActivity map = next(state, MultiMapActivity.class);
		assertEquals("Tourism Map - Delhi", title(map));
		// Markers are read only once a camera move has been logged, so all four must be added
		// before the camera moves.
		waitFor(() -> map("camera").size() > 0);
		assertEquals(Arrays.asList("Red Fort | Delhi | lat/lng: (28.6562,77.241)", "Qutub Minar | South Delhi | lat/lng: (28.5245,77.1855)",
				"India Gate | New Delhi | lat/lng: (28.6129,77.2295)", "Lotus Temple | South Delhi | lat/lng: (28.5535,77.2588)"),
				map("marker"));
		// The bounds are the corners of the four markers: southwest takes Qutub Minar's 28.5245
		// and 77.1855, the smallest of each; northeast takes Red Fort's latitude 28.6562 and Lotus
		// Temple's longitude 77.2588.
		assertEquals("to bounds LatLngBounds{southwest=lat/lng: (28.5245,77.1855), northeast=lat/lng: (28.6562,77.2588)} padding 30",
				map("camera").get(0));
	}
}
