/*
 * Checks a place's details and the maps that it opens. Section buttons must show fixed paragraph
 * text. The GPS map must have one marker and a camera on the place. Places of interest and
 * services open a map per kind, with markers in order and the camera fitted to bounds. A search
 * that finds nothing must close the map with a no-data toast. Sections launched without their
 * entity must close at once. Map checks read the "GoogleMap" log through map(), which nearby
 * clears before each button so earlier markers do not mix in.
 */
package mobi.brarilor.feelindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class PlaceTest extends AppTest {

	@Test
	public void aPlacesDetailsShowItsNameImagesAndSections() throws Exception {
		// Place 5 is the Taj Mahal.
		BestOfIndiaDetailsActivity place = placeDetails(5);
		assertEquals("Taj Mahal", title(place));
		assertEquals(2, children(place, R.id.content_viewflipper));
		// Each pair holds a section's button label and the only paragraph that its page must show.
		String[][] sections = { { "At a Glance", "Taj Mahal, in Agra: at a glance." },
				{ "How to Reach", "Taj Mahal: the nearest airport and railway station are at Agra." },
				{ "Nearby Attractions", "Near Taj Mahal: the markets and museums of Agra." } };
		for (String[] section : sections) {
			// The same details screen starts each section; next takes each started Intent in turn.
			tap(place, section[0]);
			PreFatchedDetailsActivity page = next(place, PreFatchedDetailsActivity.class);
			assertEquals(section[0], title(page));
			assertEquals("<p>" + section[1] + "</p>", web(page, R.id.content_webview));
		}
	}

	@Test
	public void aPlacesGpsMapHasAMarkerAtThePlaceAndTheCameraOnIt() throws Exception {
		// Place 14 is the Gateway of India.
		BestOfIndiaDetailsActivity place = placeDetails(14);
		tap(place, "GPS Map");
		BasicMapActivity map = next(place, BasicMapActivity.class);
		assertEquals("Gateway of India", title(map));
		// Markers are logged as "title | snippet | position".
		assertEquals(Arrays.asList("Gateway of India | Mumbai | lat/lng: (18.922,72.8347)"), map("marker"));
		// With a single place, the camera moves to the point itself rather than to bounds.
		assertEquals(Arrays.asList("to lat/lng: (18.922,72.8347)"), map("camera"));
	}

	/**
	 * Taps each button of the screen and checks the map that it opens: its title and markers.
	 */
	private static void nearby(android.app.Activity screen, String[][] buttons) throws Exception {
		for (String[] button : buttons) {
			// Clears the log so that only this button's map calls are read.
			ShadowLog.clear();
			tap(screen, button[0]);
			MultiMapActivity map = next(screen, MultiMapActivity.class);
			assertEquals(button[0], title(map));
			// The markers come from a background search, so the test waits for the camera entry
			// before checking them.
			waitFor(() -> map("camera").size() > 0);
			// The button label is the failure message; the rest of the row lists the expected
			// markers in order.
			assertEquals(button[0], Arrays.asList(button).subList(1, button.length), map("marker"));
			// Even a single result, as for Shopping, must move the camera to bounds.
			assertTrue(map("camera").get(0).startsWith("to bounds"));
		}
	}

	@Test
	public void placesOfInterestShowTheNearbyPlacesOfEachKindOnAMap() throws Exception {
		BestOfIndiaDetailsActivity place = placeDetails(5);
		tap(place, "Places of Interest");
		PlaceOfInterestActivity interest = next(place, PlaceOfInterestActivity.class);
		assertEquals("Taj Mahal", title(interest));
		nearby(interest, new String[][] {
				{ "Hotels", "Taj View Hotel | Fatehabad Road, Agra | lat/lng: (27.1617,78.0475)",
						"Agra Heritage Inn | Taj Ganj, Agra | lat/lng: (27.17,78.051)" },
				{ "Restaurants", "Taj Ganj Cafe | Taj Ganj, Agra | lat/lng: (27.169,78.044)",
						"Mughal Kitchen | Sadar Bazaar, Agra | lat/lng: (27.159,78.01)" },
				{ "Shopping", "Sadar Bazaar Market | Sadar Bazaar, Agra | lat/lng: (27.158,78.012)" },
				{ "Department Stores", "Agra Department Store | MG Road, Agra | lat/lng: (27.19,78.005)" },
				{ "Spas", "Yamuna Spa | Fatehabad Road, Agra | lat/lng: (27.162,78.049)" },
				{ "Theatres", "Agra Cinema | MG Road, Agra | lat/lng: (27.195,78.006)" } });
	}

	@Test
	public void servicesShowTheNearbyServicesOfEachKindOnAMap() throws Exception {
		BestOfIndiaDetailsActivity place = placeDetails(5);
		tap(place, "Services You May Need");
		ServicesYouMayNeedActivity services = next(place, ServicesYouMayNeedActivity.class);
		assertEquals("Services You May Need", title(services));
		nearby(services, new String[][] {
				{ "Money Exchange", "Agra Money Exchange | Taj Ganj, Agra | lat/lng: (27.168,78.046)",
						"State Bank, Agra | MG Road, Agra | lat/lng: (27.191,78.007)" },
				{ "Bank", "State Bank, Agra | MG Road, Agra | lat/lng: (27.191,78.007)" },
				{ "ATMs", "Taj Ganj ATM | Taj Ganj, Agra | lat/lng: (27.1685,78.045)" },
				{ "Post Office", "Agra Head Post Office | The Mall, Agra | lat/lng: (27.164,78.02)" },
				{ "Doctor", "Dr. Sharma's Clinic | Civil Lines, Agra | lat/lng: (27.2,78.0)" },
				{ "Hospital", "District Hospital, Agra | MG Road, Agra | lat/lng: (27.193,78.008)" },
				{ "Police", "Tourist Police, Agra | Taj East Gate, Agra | lat/lng: (27.172,78.045)" } });
	}

	/**
	 * Agra Fort's coordinate has two decimals, and the last hotel near India Gate has no address.
	 */
	@Test
	public void aPlacesSearchCentresOnAShortCoordinateAndSkipsOnlyAResultWithoutAnAddress() throws Exception {
		String[][][] hotels = { { { "Hotels", "Taj View Hotel | Fatehabad Road, Agra | lat/lng: (27.1617,78.0475)",
				"Agra Heritage Inn | Taj Ganj, Agra | lat/lng: (27.17,78.051)" } },
				{ { "Hotels", "Connaught Hotel | Connaught Place, New Delhi | lat/lng: (28.6315,77.2167)" } } };
		// Place 6 is Agra Fort and place 3 is India Gate, matching the hotel rows above by index.
		int[] placeIds = { 6, 3 };
		for (int i = 0; i < placeIds.length; i++) {
			BestOfIndiaDetailsActivity place = placeDetails(placeIds[i]);
			tap(place, "Places of Interest");
			nearby(next(place, PlaceOfInterestActivity.class), hotels[i]);
		}
	}

	@Test
	public void aPlacesSearchThatFindsNothingSaysSoAndClosesTheMap() throws Exception {
		// The search near place 12 returns nothing.
		BestOfIndiaDetailsActivity place = placeDetails(12);
		tap(place, "Places of Interest");
		PlaceOfInterestActivity interest = next(place, PlaceOfInterestActivity.class);
		tap(interest, "Hotels");
		MultiMapActivity map = next(interest, MultiMapActivity.class);
		waitFor(map::isFinishing);
		assertEquals(map.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
		// No marker may be added before the map closes.
		assertEquals(0, map("marker").size());
	}

	@Test
	public void aSectionWithoutItsEntityShowsNoDataAndCloses() throws Exception {
		// Each id is launched directly through the "pageid" extra. No waitFor is used, so each
		// screen must already be finishing once setup returns.
		for (int pageId : new int[] { 90, 92, 98, -4, 51 }) {
			PreFatchedDetailsActivity page = launch(PreFatchedDetailsActivity.class, new Intent().putExtra("pageid", pageId));
			assertTrue("page " + pageId, page.isFinishing());
			assertEquals(page.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
			// Without the reset, a missing toast would pass on the previous page's toast.
			ShadowToast.reset();
		}
	}
}
