/*
 * Drives Make My Route from dashboard tile 75. The screen's routeItems layout holds label views
 * and rows. Each row is a LinearLayout whose first child is a spinner and, for a via row, whose
 * second child is a delete button. Tapping Route opens MultiMapActivity, which must show markers
 * for the chosen stops, the distance in kilometres and a polyline through the stops. A via row
 * deleted before routing must be left out of all three.
 */
package mobi.brarilor.feelindia;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;

public class RouteTest extends AppTest {

	private static MakeMyRouteActivity makeMyRoute() throws Exception {
		MakeMyRouteActivity route = next(tapTile(75), MakeMyRouteActivity.class);
		LinearLayout items = route.findViewById(R.id.routeItems);
		// The screen is ready once its four items, the From and To labels and rows, are there.
		waitFor(() -> items.getChildCount() == 4);
		assertEquals("Make My Route", title(route));
		return route;
	}

	/**
	 * The spinner of the row at this index of the route's items.
	 */
	private static Spinner spinner(MakeMyRouteActivity route, int index) {
		// The cast fails if the child at this index is a label rather than a row.
		return (Spinner) ((LinearLayout) ((LinearLayout) route.findViewById(R.id.routeItems)).getChildAt(index)).getChildAt(0);
	}

	@Test
	public void aRouteFromThroughViaToShowsItsStopsItsKilometresAndIsDrawn() throws Exception {
		MakeMyRouteActivity route = makeMyRoute();
		assertEquals("Red Fort", ((TextView) spinner(route, 1).getSelectedView()).getText().toString());
		// The To spinner offers 16 places and starts at position 12.
		assertEquals(16, spinner(route, 3).getCount());
		assertEquals(12, spinner(route, 3).getSelectedItemPosition());
		tap(route, "Add Via");
		// Add Via inserts a "Via" label at index 2 and a via row at index 3, moving To to indices
		// 4 and 5.
		assertEquals("Via", ((TextView) ((LinearLayout) route.findViewById(R.id.routeItems)).getChildAt(2)).getText().toString());
		// Agra Fort's coordinate has two decimals
		spinner(route, 3).setSelection(5);
		tap(route, "Route");
		MultiMapActivity map = next(route, MultiMapActivity.class);
		assertEquals("Route", title(map));
		// Markers follow the stops From, Via, To. Route markers have no snippet, which prints as
		// "null".
		assertEquals(Arrays.asList("Red Fort | null | lat/lng: (28.6562,77.241)", "Agra Fort | null | lat/lng: (27.18,78.02)",
				"City Palace | null | lat/lng: (24.5764,73.6835)"), map("marker"));
		TextView kilometres = map.findViewById(R.id.distnace);
		assertEquals(View.VISIBLE, kilometres.getVisibility());
		assertEquals("702 Kilometers", kilometres.getText().toString());
		waitFor(() -> map("polyline").size() > 0);
		// The drawn polyline must pass through exactly the three stops, in order.
		assertEquals(Arrays.asList("[lat/lng: (28.6562,77.241), lat/lng: (27.18,78.02), lat/lng: (24.5764,73.6835)]"), map("polyline"));
	}

	@Test
	public void aViaRowDeletedBeforeTheRouteIsLeftOut() throws Exception {
		MakeMyRouteActivity route = makeMyRoute();
		tap(route, "Add Via");
		LinearLayout items = route.findViewById(R.id.routeItems);
		assertEquals(6, items.getChildCount());
		spinner(route, 3).setSelection(4);
		((Button) ((LinearLayout) items.getChildAt(3)).getChildAt(1)).performClick();
		assertEquals(4, items.getChildCount());
		tap(route, "Route");
		MultiMapActivity map = next(route, MultiMapActivity.class);
		assertEquals(Arrays.asList("Red Fort | null | lat/lng: (28.6562,77.241)", "City Palace | null | lat/lng: (24.5764,73.6835)"),
				map("marker"));
		// With only From and To left, the distance is the direct one.
		assertEquals("575 Kilometers", ((TextView) map.findViewById(R.id.distnace)).getText().toString());
		waitFor(() -> map("polyline").size() > 0);
		assertEquals(Arrays.asList("[lat/lng: (28.6562,77.241), lat/lng: (24.5764,73.6835)]"), map("polyline"));
	}
}
