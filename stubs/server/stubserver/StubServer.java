/*
 * Stand-in server for the servers that the app calls and that can't be had here: its content API
 * (api.example), the content service (content-service.example), Google's places search and
 * directions (maps.googleapis.com) and the images of its data (images.example). It computes each
 * answer from feelindia-data.json beside it and the request. The JVM's jdk.net.hosts.file points
 * those names at this machine; HTTPS uses the key in the javax.net.ssl.trustStore file.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
	public static final String DATA = "stubs/server/feelindia-data.json";
	private static final double EARTH_RADIUS_M = 6371000;
	private static final String[] PAGE = { "ID", "Title", "HTMLContent", "Image", "HasChild" };
	private static final String[] ROW = { "ID", "Name", "District", "Image" };
	private static boolean started;

	private final JsonObject data;
	private final Map<String, String> imageNames = new HashMap<String, String>();

	private StubServer(JsonObject data) {
		this.data = data;
		collectImages(data, "");
	}

	/**
	 * Starts the server on ports 80 and 443 of 127.0.0.1 once for this JVM.
	 */
	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		JsonObject data;
		try (Reader reader = Files.newBufferedReader(Paths.get(DATA), StandardCharsets.UTF_8)) {
			data = JsonParser.parseReader(reader).getAsJsonObject();
		}
		StubServer server = new StubServer(data);
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
		for (HttpServer each : Arrays.asList(http, https)) {
			each.createContext("/", server::handle);
			each.setExecutor(Executors.newCachedThreadPool(runnable -> {
				Thread thread = new Thread(runnable, "stub-server");
				thread.setDaemon(true);
				return thread;
			}));
			each.start();
		}
		started = true;
	}

	private static SSLContext sslContext() throws Exception {
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			keyStore.load(in, password);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, password);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keys.getKeyManagers(), null, null);
		return context;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
		int status = 200;
		String type = "application/json; charset=utf-8";
		byte[] body;
		if (host.equals("images.example")) {
			String url = "http://" + host + path;
			body = imageNames.containsKey(url) ? png(url, imageNames.get(url)) : null;
			type = "image/png";
		} else if (host.equals("maps.googleapis.com")) {
			body = bytes(maps(path, query));
		} else {
			body = bytes(content(path.toLowerCase(Locale.ROOT).split("/")));
		}
		if (body == null) {
			status = 404;
			body = new byte[0];
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/**
	 * The content API, by the path's lower-case segments after the leading "": the route is the
	 * first four, such as app/getpage/appid/fi, and the id or term comes last.
	 */
	private JsonElement content(String[] s) {
		String route = String.join("/", Arrays.copyOfRange(s, 1, Math.min(s.length, 5)));
		String last = s[s.length - 1];
		boolean withId = s.length == 7;
		if (route.equals("app/getpage/appid/fi")) {
			return select(array("pages"), page -> flag(page, "Main"), PAGE);
		} else if (route.equals("app/getpagedetail/appid/fi") && withId) {
			return first(array("pages"), "ID", last, PAGE);
		} else if (route.equals("fairs/getfairs/appid/fi")) {
			return array("festivals");
		} else if (route.equals("app/getcircuit/appid/fi")) {
			return select(array("circuits"), circuit -> true, "ID", "NAME", "DESCRIPTION", "Image");
		} else if (route.equals("states/getstates/appid/fi")) {
			return select(array("states"), state -> true, "StateID", "StateName");
		} else if (route.equals("states/getstatedetail/appid/fi") && withId) {
			return first(array("states"), "StateID", last);
		} else if (route.equals("places/getfiboi/appid/fi")) {
			return places(place -> flag(place, "BestOfIndia"), ROW);
		} else if (route.equals("places/getunescositesofindia/appid/fi")) {
			JsonArray sites = places(place -> flag(place, "Unesco"), ROW);
			sites.forEach(site -> site.getAsJsonObject().addProperty("ID", site.getAsJsonObject().get("ID").getAsString()));
			return sites;
		} else if (route.startsWith("places/getplacedetail/id/")) {
			return first(array("places"), "ID", last, "ID", "Name", "District", "Image", "LatLong", "At_Glance", "How_To_Reach",
					"Attraction");
		} else if (route.equals("places/getfibos/appid/fi") && withId) {
			return places(place -> is(place, "StateID", last) && flag(place, "BestOfState"), "ID", "Name", "District", "Image",
					"LatLong");
		} else if (route.equals("places/getplacetype/appid/fi") && withId) {
			String of = s[5].equals("sid") ? "StateID" : "Circuits";
			return typesOf(place -> is(place, of, last));
		} else if (route.equals("places/getallplacetype/appid/fi")) {
			return array("types");
		} else if (route.startsWith("places/getfiplaces/sid/") && withId) {
			return places(place -> is(place, "StateID", s[4]) && is(place, "TypeID", last), ROW);
		} else if (route.equals("places/getfiplaces/appidp/fi") && withId) {
			return places(place -> is(place, "TypeID", last), ROW);
		} else if (route.startsWith("places/getfiplaces/cid/") && withId) {
			return circuitPlaces(s[4], last);
		} else if (route.equals("places/searchplaces/appid/fi")) {
			// ".../search/" with no term asks for nothing.
			String term = withId ? last : "";
			return places(place -> !term.isEmpty() && place.get("Name").getAsString().toLowerCase(Locale.ROOT).contains(term), ROW);
		} else if (route.equals("places/getallfiplaces/appid/fi")) {
			return places(place -> true, "ID", "Name", "LatLong");
		}
		return null;
	}

	/**
	 * Places search and directions.
	 */
	private JsonElement maps(String path, Map<String, String> query) {
		JsonObject answer = new JsonObject();
		// Any non-empty key is accepted, and a refusal carries only an empty results list and the
		// status; Google's services check that the key is valid and add an error_message.
		if (query.getOrDefault("key", "").isEmpty()) {
			answer.add("results", new JsonArray());
			answer.addProperty("status", "REQUEST_DENIED");
			return answer;
		}
		try {
			if (path.equals("/maps/api/place/search/json")) {
				double[] at = latLng(query.get("location"));
				double radius = Double.parseDouble(query.get("radius"));
				Set<String> types = new HashSet<String>(Arrays.asList(query.getOrDefault("types", "").split("\\|")));
				JsonArray results = new JsonArray();
				// Every match within the radius comes back at once, in the order of the data's poi
				// list; Google's search ranks by prominence and pages its results, 20 at a time.
				for (JsonElement each : array("poi")) {
					JsonObject poi = each.getAsJsonObject();
					boolean typed = false;
					for (JsonElement poiType : poi.getAsJsonArray("types")) {
						typed |= types.contains(poiType.getAsString());
					}
					double[] where = { poi.get("lat").getAsDouble(), poi.get("lng").getAsDouble() };
					if (typed && distance(at, where) <= radius) {
						JsonObject location = new JsonObject();
						location.addProperty("lat", where[0]);
						location.addProperty("lng", where[1]);
						JsonObject geometry = new JsonObject();
						geometry.add("location", location);
						// A result holds only name, vicinity and geometry.location; Google's
						// results also carry fields such as place_id and types.
						JsonObject result = new JsonObject();
						result.add("name", poi.get("name"));
						// A place with no address has no vicinity, as the real service leaves it out
						if (poi.has("vicinity")) {
							result.add("vicinity", poi.get("vicinity"));
						}
						result.add("geometry", geometry);
						results.add(result);
					}
				}
				answer.add("results", results);
				answer.addProperty("status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
				return answer;
			}
			if (path.equals("/maps/api/directions/json")) {
				return directions(query);
			}
		} catch (RuntimeException e) {
			answer.addProperty("status", "INVALID_REQUEST");
			return answer;
		}
		return null;
	}

	/**
	 * One route from origin through the waypoints to destination: a leg between each two stops,
	 * and the overview polyline through all of them.
	 */
	private JsonElement directions(Map<String, String> query) {
		List<double[]> stops = new ArrayList<double[]>();
		// Origin, waypoints and destination must each be "lat,lng"; an address, or a waypoint
		// prefix such as "via:" or "optimize:true" that Google accepts, makes parsing throw, and
		// maps then answers INVALID_REQUEST.
		stops.add(latLng(query.get("origin")));
		String waypoints = query.getOrDefault("waypoints", "");
		for (String waypoint : waypoints.isEmpty() ? new String[0] : waypoints.split("\\|")) {
			stops.add(latLng(waypoint));
		}
		stops.add(latLng(query.get("destination")));
		JsonArray legs = new JsonArray();
		for (int i = 0; i + 1 < stops.size(); i++) {
			// A leg's length is the straight great-circle distance between its stops, not the road
			// distance that Google gives.
			long metres = Math.round(distance(stops.get(i), stops.get(i + 1)));
			JsonObject distance = new JsonObject();
			distance.addProperty("value", metres);
			// Whole kilometres, rounded half up: Red Fort (28.6562,77.241) to Qutub Minar
			// (28.5245,77.1855) is about 15615 m and reads "16 km", and 400 m reads "0 km", where
			// Google keeps a decimal, as in "0.4 km".
			distance.addProperty("text", Math.round(metres / 1000.0) + " km");
			JsonObject leg = new JsonObject();
			leg.add("distance", distance);
			// A leg carries only its distance; Google's legs also carry duration, addresses and
			// steps.
			legs.add(leg);
		}
		JsonObject polyline = new JsonObject();
		// The overview line joins the stops straight, where Google's follows the roads between
		// them.
		polyline.addProperty("points", encodePolyline(stops));
		JsonObject route = new JsonObject();
		route.add("legs", legs);
		route.add("overview_polyline", polyline);
		JsonArray routes = new JsonArray();
		routes.add(route);
		JsonObject answer = new JsonObject();
		answer.add("routes", routes);
		// Always OK once the stops parse; Google answers ZERO_RESULTS when no route joins them.
		answer.addProperty("status", "OK");
		return answer;
	}

	private JsonArray circuitPlaces(String circuitId, String typeId) {
		JsonObject circuit = first(array("circuits"), "ID", circuitId);
		JsonObject type = first(array("types"), "TypeID", typeId);
		JsonArray out = new JsonArray();
		if (circuit == null || type == null) {
			return out;
		}
		for (JsonElement each : places(place -> is(place, "Circuits", circuitId) && is(place, "TypeID", typeId), "ID", "Name",
				"District", "Image", "LatLong", "TypeID", "BestOfState", "BestOfIndia")) {
			JsonObject place = each.getAsJsonObject();
			place.addProperty("CircuitID", circuitId);
			place.add("CircuitName", circuit.get("NAME"));
			place.add("TypeName", type.get("TypeName"));
			place.addProperty("isBestOfState", place.remove("BestOfState").getAsBoolean() ? "YES" : "NO");
			place.addProperty("isBestOfIndia", place.remove("BestOfIndia").getAsBoolean() ? "YES" : "NO");
			out.add(place);
		}
		return out;
	}

	/**
	 * The types that the places matching the test have, in the order of the data's types.
	 */
	private JsonArray typesOf(Predicate<JsonObject> test) {
		Set<String> ids = new LinkedHashSet<String>();
		for (JsonElement each : array("places")) {
			if (test.test(each.getAsJsonObject())) {
				ids.add(each.getAsJsonObject().get("TypeID").getAsString());
			}
		}
		return select(array("types"), type -> ids.contains(type.get("TypeID").getAsString()), "TypeID", "TypeName");
	}

	/**
	 * The places that pass the test, with the given keys. List rows get the first of a place's
	 * images; a UNESCO site's ID is a string.
	 */
	private JsonArray places(Predicate<JsonObject> test, String... keys) {
		JsonArray out = select(array("places"), test, keys);
		for (JsonElement each : out) {
			JsonObject place = each.getAsJsonObject();
			if (place.has("Image") && place.get("Image").isJsonArray()) {
				place.add("Image", place.getAsJsonArray("Image").get(0));
			}
		}
		return out;
	}

	private JsonArray array(String name) {
		return data.getAsJsonArray(name);
	}

	private static JsonArray select(JsonArray from, Predicate<JsonObject> test, String... keys) {
		JsonArray out = new JsonArray();
		for (JsonElement each : from) {
			if (test.test(each.getAsJsonObject())) {
				out.add(pick(each.getAsJsonObject(), keys));
			}
		}
		return out;
	}

	/**
	 * The first item whose key has the value, with the given keys, or all of it when none are given.
	 */
	private static JsonObject first(JsonArray from, String key, String value, String... keys) {
		for (JsonElement each : from) {
			if (is(each.getAsJsonObject(), key, value)) {
				return keys.length == 0 ? each.getAsJsonObject() : pick(each.getAsJsonObject(), keys);
			}
		}
		return null;
	}

	private static JsonObject pick(JsonObject from, String... keys) {
		JsonObject out = new JsonObject();
		for (String key : keys) {
			if (from.has(key)) {
				out.add(key, from.get(key).deepCopy());
			}
		}
		return out;
	}

	/**
	 * Whether the key holds the value, or, for an array, holds it among its items.
	 */
	private static boolean is(JsonObject item, String key, String value) {
		JsonElement field = item.get(key);
		if (field == null) {
			return false;
		}
		if (field.isJsonArray()) {
			for (JsonElement each : field.getAsJsonArray()) {
				if (each.getAsString().equals(value)) {
					return true;
				}
			}
			return false;
		}
		return field.getAsString().equals(value);
	}

	private static boolean flag(JsonObject item, String key) {
		return item.has(key) && item.get(key).getAsBoolean();
	}

	private static Map<String, String> parseQuery(String rawQuery) {
		Map<String, String> query = new HashMap<String, String>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				int at = pair.indexOf('=');
				if (at > 0) {
					query.put(pair.substring(0, at), URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return query;
	}

	private static double[] latLng(String text) {
		String[] parts = text.split(",");
		return new double[] { Double.parseDouble(parts[0]), Double.parseDouble(parts[1]) };
	}

	/**
	 * Great-circle distance in metres (haversine).
	 */
	private static double distance(double[] from, double[] to) {
		double dLat = Math.toRadians(to[0] - from[0]);
		double dLng = Math.toRadians(to[1] - from[1]);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(from[0])) * Math.cos(Math.toRadians(to[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(a));
	}

	/**
	 * The encoded polyline format: each coordinate as the difference from the one before, in 1e-5
	 * degrees, zig-zag signed, in 5-bit chunks from the lowest, each plus 63, with 0x20 where another
	 * chunk follows.
	 */
	private static String encodePolyline(List<double[]> points) {
		StringBuilder out = new StringBuilder();
		long lastLat = 0;
		long lastLng = 0;
		for (double[] point : points) {
			long lat = Math.round(point[0] * 1e5);
			long lng = Math.round(point[1] * 1e5);
			for (long delta : new long[] { lat - lastLat, lng - lastLng }) {
				long value = delta < 0 ? ~(delta << 1) : delta << 1;
				while (value >= 0x20) {
					out.append((char) ((0x20 | (value & 0x1f)) + 63));
					value >>= 5;
				}
				out.append((char) (value + 63));
			}
			lastLat = lat;
			lastLng = lng;
		}
		return out.toString();
	}

	/**
	 * Each image url of the data, with the name of the item that holds it.
	 */
	private void collectImages(JsonElement element, String name) {
		if (element.isJsonObject()) {
			JsonObject object = element.getAsJsonObject();
			for (String key : new String[] { "NAME", "StateName", "Name", "Title" }) {
				if (object.has(key)) {
					name = object.get(key).getAsString();
				}
			}
			for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
				collectImages(entry.getValue(), name);
			}
		} else if (element.isJsonArray()) {
			for (JsonElement each : element.getAsJsonArray()) {
				collectImages(each, name);
			}
		} else if (element.isJsonPrimitive() && element.getAsString().startsWith("http://images.example/")) {
			imageNames.put(element.getAsString(), name);
		}
	}

	/**
	 * A plain placeholder: one solid colour, chosen by the url, with the name in dark text, its
	 * words wrapped to the width.
	 */
	private static byte[] png(String url, String name) throws IOException {
		BufferedImage image = new BufferedImage(192, 128, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(Color.HSBtoRGB(((url.hashCode() * 0x9E3779B9) >>> 24) / 255f, 0.5f, 0.85f)));
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 22));
		g.setColor(new Color(0x202020));
		FontMetrics metrics = g.getFontMetrics();
		List<String> lines = new ArrayList<String>();
		for (String word : name.split(" ")) {
			int last = lines.size() - 1;
			if (last >= 0 && metrics.stringWidth(lines.get(last) + " " + word) <= image.getWidth() - 16) {
				lines.set(last, lines.get(last) + " " + word);
			} else {
				lines.add(word);
			}
		}
		int y = (image.getHeight() - lines.size() * metrics.getHeight()) / 2 + metrics.getAscent();
		for (String line : lines) {
			g.drawString(line, (image.getWidth() - metrics.stringWidth(line)) / 2, y);
			y += metrics.getHeight();
		}
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	private static byte[] bytes(JsonElement json) {
		return json == null ? null : json.toString().getBytes(StandardCharsets.UTF_8);
	}
}
