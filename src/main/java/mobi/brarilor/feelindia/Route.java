/*
 * Builds a Directions request from an ordered list of points and draws the returned route on a
 * map. The first point is the origin, the last is the destination, and the ones between are
 * waypoints. drawRoute fetches the answer on a background thread through
 * FeelIndiaDAO.callWebService. It then decodes the first route's overview polyline with
 * decodePolyline and adds it to the map on the UI thread. decodePolyline is static and
 * package-visible, so it can be used without a map or a network call. Nothing cancels the task, so
 * the map and context it holds stay referenced until it finishes.
 */
package mobi.brarilor.feelindia;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Draws on a map the route through points in their order, as the directions service gives it:
 * from the first point to the last, through the others.
 */
public class Route {
	public static final String LANGUAGE_ENGLISH = "en";
	/**
	 * The base URL ends in "?", so the first parameter is appended without a leading "&".
	 */
	private static final String GET_DIRECTIONS = "https://maps.googleapis.com/maps/api/directions/json?";
	protected final String TAG = Route.class.getSimpleName();

	/**
	 * Asks for the route off the UI thread, then adds it to the map as a polyline. An empty or failed
	 * answer draws nothing. withIndications and optimize are taken as false, the only value that the
	 * app passes.
	 */
	public void drawRoute(final GoogleMap map, Context context, ArrayList<LatLng> points, boolean withIndications,
			String language, boolean optimize) {
		// "%7C" is an encoded "|", which separates the waypoints.
		StringBuilder waypoints = new StringBuilder();
		// Only the inner points become waypoints. Two points give none, three points give
		// "&waypoints=" plus point 1. An empty list throws at points.get(0) below.
		for (int i = 1; i < points.size() - 1; i++) {
			// The buffer is empty only before the first append, so only the first waypoint gets
			// the parameter name.
			waypoints.append(waypoints.length() == 0 ? "&waypoints=" : "%7C").append(toParameter(points.get(i)));
		}
		final String url = GET_DIRECTIONS + "origin=" + toParameter(points.get(0)) + "&destination="
				+ toParameter(points.get(points.size() - 1)) + waypoints + "&language=" + language + "&sensor=false&key="
				+ context.getString(R.string.map_key);
		// The context parameter is not final, so it is copied to a final local that the anonymous
		// task can capture.
		final Context mContext = context;
		new AsyncTask<Void, Void, ArrayList<LatLng>>() {
			@Override
			protected ArrayList<LatLng> doInBackground(Void... params) {
				String rawString = (String) FeelIndiaDAO.callWebService(url, mContext);
				try {
					// Only routes[0] is read. An empty "routes" array makes getJSONObject(0) throw
					// JSONException, which lands in the catch below.
					JSONObject overview = new JSONObject(rawString).getJSONArray("routes").getJSONObject(0)
							.getJSONObject("overview_polyline");
					return decodePolyline(overview.getString("points"));
				} catch (JSONException e) {
					Log.e(TAG, "No route: " + e);
					// Null tells onPostExecute to draw nothing.
					return null;
				}
			}

			@Override
			protected void onPostExecute(ArrayList<LatLng> route) {
				if (route != null && !route.isEmpty()) {
					PolylineOptions options = new PolylineOptions();
					for (LatLng point : route) {
						options.add(point);
					}
					// Each call adds a new polyline; earlier ones stay on the map.
					map.addPolyline(options);
				}
			}
		}.execute((Void) null);
	}

	/**
	 * Writes "lat,lng" with Double's default formatting, e.g. (28.6562, 77.241) gives
	 * "28.6562,77.241".
	 */
	private static String toParameter(LatLng point) {
		return point.latitude + "," + point.longitude;
	}

	/**
	 * Decodes an encoded polyline: each coordinate is the difference from the one before, in
	 * 1e-5 degrees, zig-zag signed, in 5-bit chunks from the lowest, each chunk plus 63 and,
	 * where another chunk follows, plus 0x20.
	 */
	static ArrayList<LatLng> decodePolyline(String encoded) {
		ArrayList<LatLng> points = new ArrayList<LatLng>();
		int index = 0;
		// lat and lng are running totals in 1e-5 degrees, because each decoded value is only a
		// delta.
		int lat = 0;
		int lng = 0;
		while (index < encoded.length()) {
			// Every point reads two values, latitude first and then longitude.
			int[] delta = new int[2];
			for (int i = 0; i < 2; i++) {
				int result = 0;
				int shift = 0;
				int chunk;
				// Chunks are read until one is below 0x20. For example, chunks 0x21 then 0x01 give
				// 1 | (1 << 5) = 33.
				do {
					// A string that ends in the middle of a value makes charAt throw
					// StringIndexOutOfBoundsException.
					chunk = encoded.charAt(index++) - 63;
					result |= (chunk & 0x1f) << shift;
					shift += 5;
				} while (chunk >= 0x20);
				// Undoes the zig-zag sign. 33 is odd, so it gives ~(33 >> 1) = ~16 = -17; 34 gives
				// 17.
				delta[i] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
			}
			lat += delta[0];
			lng += delta[1];
			// For example, a total of 2865620 becomes 28.6562 degrees.
			points.add(new LatLng(lat / 1e5, lng / 1e5));
		}
		// An empty string gives an empty list.
		return points;
	}
}
