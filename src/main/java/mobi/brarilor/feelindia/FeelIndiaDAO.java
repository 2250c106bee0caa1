/*
 * Fetches the app's travel content from a web API and from the Places search service, turns the
 * JSON into entity objects with one shared Gson, and offers small helpers for dialogs, toasts, ads
 * and image sharing. Each fetch method builds a URL from a constant plus optional ids, hands it to
 * callWebService, and parses the string it gets back. callWebService returns an empty string when
 * offline or after both read attempts fail, and Gson turns that into null, so each fetch method
 * either returns null or swaps in an empty array. Successful responses stay in a process-wide
 * LruCache keyed by the full URL, so a repeat call for the same URL skips the network until the
 * entry is evicted. All members are static, and the HTTP reads block the calling thread.
 */
package mobi.brarilor.feelindia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.util.LruCache;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.loopj.android.image.SmartImageButton;
import com.loopj.android.image.WebImage;
import com.loopj.android.image.WebImageCache;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import mobi.brarilor.feelindia.entities.FeelIndiaBestOIndiaEntity;
import mobi.brarilor.feelindia.entities.FeelIndiaBestOfStateEntity;
import mobi.brarilor.feelindia.entities.FeelIndiaCircuitEntity;
import mobi.brarilor.feelindia.entities.FeelIndiaCircuitTypePlaceEntity;
import mobi.brarilor.feelindia.entities.FeelIndiaDataEntity;
import mobi.brarilor.feelindia.entities.FeelIndiaFestivalEntity;
import mobi.brarilor.feelindia.entities.FeelIndiaPlaceEntity;
import mobi.brarilor.feelindia.entities.FeelIndiaSimplePlaceEntity;
import mobi.brarilor.feelindia.entities.FeelIndiaStateDetailsEntity;
import mobi.brarilor.feelindia.entities.FeelIndiaStateEntity;
import mobi.brarilor.feelindia.entities.FeelIndiaTourismAttractionsEntity;
import mobi.brarilor.feelindia.entities.FeelIndiaTypeEntity;
import mobi.brarilor.feelindia.entities.FeelIndiaUnescoHeritageEntity;

import org.apache.commons.io.IOUtils;

public class FeelIndiaDAO {
	/**
	 * 10 * 1024 * 1024 = 10,485,760.
	 */
	public static final int CACHE_SIZE = 10 * 1024 * 1024;
	/**
	 * No sizeOf override is given, so LruCache counts each entry as one and this caps the number
	 * of cached responses, not their bytes. Keys are full request URLs, ids and query strings
	 * included, so the same endpoint with different ids gets separate entries.
	 */
	public static LruCache<String, String> responseCache = new LruCache<String, String>(CACHE_SIZE);
	/**
	 * Constants that end in "/" get an id appended directly; the others get "/" plus the id, or
	 * path pieces such as "/sid/5/tid/3", from the methods below.
	 */
	private static final String GET_ALL_PLACE_TYPES_INDIA = "http://api.example/places/Getallplacetype/appid/fi";
	private static final String GET_ALL_PLACES = "http://api.example/places/Getallfiplaces/appid/fi";
	private static final String GET_BEST_OF_INDIA = "http://api.example/places/getfiboi/appid/fi/";
	private static final String GET_BEST_OF_STATE = "http://api.example/places/getfibos/appid/fi/sid";
	private static final String GET_CIRCUITS = "http://api.example/app/getcircuit/appid/fi";
	private static final String GET_FESTIVALS = "http://api.example/fairs/getfairs/appid/fi";
	private static final String GET_MAIN_PAGES = "http://api.example/app/getpage/appid/fi";
	private static final String GET_PAGE_CHILD = "http://api.example/app/getpagedetail/appid/fi/id";
	private static final String GET_PLACES_BY_TYPE = "http://api.example/places/Getfiplaces/appidp/fi/tid/";
	private static final String GET_PLACES_OF_TYPES = "http://api.example/laces/Getfiplaces/appidp/fi/tid/";
	private static final String GET_PLACES_bY_STATE = "http://api.example/places/getfiplaces";
	private static final String GET_PLACE_DETAILS = "http://api.example/places/getplacedetail/id";
	private static final String GET_PLACE_TYPE = "http://api.example/places/getplacetype/appid/fi/sid";
	/**
	 * Ends in "?" so getPoi can append its query parameters straight after it.
	 */
	private static final String GET_POI = "https://maps.googleapis.com/maps/api/place/search/json?";
	private static final String GET_QUICK_SEARCH = "http://api.example/places/Searchplaces/appid/fi/search/";
	private static final String GET_STATES = "http://api.example/states/getstates/appid/fi";
	private static final String GET_STATE_DETAILS = "http://api.example/states/getstatedetail/appid/fi/id";
	private static final String GET_TYPE_OF_CIRCUITS = "http://api.example/places/getplacetype/appid/fi/cid/";
	private static final String GET_UNESCO_PLACES = "http://api.example/places/GetUnescoSitesofIndia/appid/fi";
	public static ArrayList<LatLng> route;
	public static ArrayList<String> routeNames;
	public static final String DATA_ERROR = "2";
	public static final String NET_ERROR = "1";
	public static final String SUCCESS = "3";
	public static int stateid = -1;
	public static int typeid = -1;
	/**
	 * Each entry is dropped verbatim into the types parameter of getPoi, so "cafe%7Crestaurant"
	 * already carries its separator in percent-encoded form.
	 */
	public static final String[] POI_TYPES = { "lodging", "cafe%7Crestaurant", "shopping", "department_store", "spa", "movie_theater", "finance",
			"bank", "atm", "post_office", "doctor", "hospital", "police" };
	public final static int STATE_WISE = 1;
	public final static int TYPE_WISE = 2;
	public final static int CIRCUIT_TYPE_WISE = 3;
	public final static int CALL_BEST_OF_INDIA = 58;
	public final static int CALL_BEST_OF_STATE = 91;
	public final static int CALL_FAIR_FEST = 54;
	public final static int CALL_SEASO_WEATHER = 55;
	public final static int CALL_FEEL_INDIA = 52;
	public final static int CALL_TOURISM_ATTRACTIONS = 92;
	public final static int CALL_TOURIST_ATTRACTIONS = 70;
	public final static int CALL_TOURISM_ATTRACTIONS_SUB = 93;
	public final static int CALL_TOURISM_ATTRACTIONS_TYPE_SUB = 94;
	public final static int CALL_TOURISM_ATTRACTIONS_CIRCUIT_TYPE_SUB = 95;
	public final static int CALL_BETTER_TO_KNOW = 60;
	public final static int CALL_UNESCO = 59;
	public final static int CALL_QUICK_SEARCH = 57;
	public final static int CALL_GEO_CONN = 53;
	public final static int CALL_ABOUT_INDIA = 51;
	public final static int CALL_KNOW_BEFORE = 90;
	public final static int CALL_APP_DISCLAIMER = 72;
	public final static int CALL_LOCAL_WORDS = 74;
	public final static int CALL_APP_LAYOUT = 73;
	public final static int CALL_FIND_DISTANCE = 75;
	public static float scale = 120;
	public static final String TAG = FeelIndiaDAO.class.getSimpleName();

	/**
	 * Returns pages keyed by their ID in the order the server sent them, or null when the response
	 * is empty or offline. Malformed JSON makes Gson throw a JsonSyntaxException, which is not
	 * caught here.
	 */
	protected static LinkedHashMap<Integer, FeelIndiaDataEntity> getMainPages(Context mContext) {
		String rawString = (String) FeelIndiaDAO.callWebService(GET_MAIN_PAGES, mContext);
		FeelIndiaDataEntity[] mAllGSONPagesData = mGson.fromJson(rawString, FeelIndiaDataEntity[].class);
		LinkedHashMap<Integer, FeelIndiaDataEntity> mAllGSONPagesKV = null;
		if (mAllGSONPagesData != null) {
			mAllGSONPagesKV = new LinkedHashMap<Integer, FeelIndiaDataEntity>(mAllGSONPagesData.length);
			for (FeelIndiaDataEntity current : mAllGSONPagesData) {
				Log.d(TAG, current.getID() + " | " + current.getTitle());
				// A duplicate ID replaces the earlier value, but LinkedHashMap keeps the position
				// of the first insertion. For example, IDs 3, 7, 3 give the order 3, 7, with the
				// value from the second 3.
				mAllGSONPagesKV.put(current.getID(), current);
			}
			Log.d(TAG, "GETMAINPAGES LENGTH : " + mAllGSONPagesData.length);
		}
		return mAllGSONPagesKV;
	}

	/**
	 * Returns null, not an empty array, when nothing could be read, so callers must null-check.
	 */
	protected static FeelIndiaFestivalEntity[] getFestivals(Context mContext) {
		String rawString = (String) FeelIndiaDAO.callWebService(GET_FESTIVALS, mContext);
		FeelIndiaFestivalEntity[] mFestivals = mGson.fromJson(rawString, FeelIndiaFestivalEntity[].class);
		if (mFestivals != null) {
			Log.d(TAG, "GETFESTIVALS LENGTH : " + mFestivals.length);
		}
		return mFestivals;
	}

	/**
	 * May return null when the response is empty.
	 */
	protected static FeelIndiaBestOIndiaEntity[] getBestOfIndia(Context mContext) {
		String rawString = (String) FeelIndiaDAO.callWebService(GET_BEST_OF_INDIA, mContext);
		FeelIndiaBestOIndiaEntity[] mBestOfIndia = mGson.fromJson(rawString, FeelIndiaBestOIndiaEntity[].class);
		if (mBestOfIndia != null) {
			Log.d(TAG, "GETFESTIVALS LENGTH : " + mBestOfIndia.length);
		}
		return mBestOfIndia;
	}

	/**
	 * Never returns null; an empty or failed response becomes a zero-length array.
	 */
	protected static FeelIndiaUnescoHeritageEntity[] getUnescoHeritage(Context mContext) {
		String rawString = (String) FeelIndiaDAO.callWebService(GET_UNESCO_PLACES, mContext);
		FeelIndiaUnescoHeritageEntity[] mUnescoHeritage = mGson.fromJson(rawString, FeelIndiaUnescoHeritageEntity[].class);
		if (mUnescoHeritage != null) {
			Log.d(TAG, "GETUNESCO LENGTH : " + mUnescoHeritage.length);
		} else {
			mUnescoHeritage = new FeelIndiaUnescoHeritageEntity[0];
		}
		return mUnescoHeritage;
	}

	/**
	 * Id 42 requests GET_PLACE_DETAILS + "/42". Returns null when nothing was read.
	 */
	protected static FeelIndiaPlaceEntity getPlaceDetail(int id, Context mContext) {
		String rawString = (String) FeelIndiaDAO.callWebService(GET_PLACE_DETAILS + "/" + id, mContext);
		FeelIndiaPlaceEntity mCurrentPlace = mGson.fromJson(rawString, FeelIndiaPlaceEntity.class);
		if (mCurrentPlace != null) {
			Log.d(TAG, "GETPLACEDETAIL NAME : " + mCurrentPlace.getName());
		}
		return mCurrentPlace;
	}

	/**
	 * Logs the whole raw response before parsing. Returns null when nothing was read.
	 */
	protected static FeelIndiaStateDetailsEntity getStateDetail(int stateId, Context mContext) {
		String rawString = (String) FeelIndiaDAO.callWebService(GET_STATE_DETAILS + "/" + stateId, mContext);
		Log.d(TAG, "RAW: " + rawString);
		FeelIndiaStateDetailsEntity mCurrentState = mGson.fromJson(rawString, FeelIndiaStateDetailsEntity.class);
		if (mCurrentState != null) {
			Log.d(TAG, "GETSTATE DETAIL NAME : " + mCurrentState.getStateName());
		}
		return mCurrentState;
	}

	/**
	 * Parses one page child object by id. The result is null when the response is empty.
	 */
	protected static FeelIndiaDataEntity getMap(int id, Context mContext) {
		String rawString = (String) FeelIndiaDAO.callWebService(GET_PAGE_CHILD + "/" + id, mContext);
		Log.d(TAG, "GETMAP : " + rawString);
		return mGson.fromJson(rawString, FeelIndiaDataEntity.class);
	}

	/**
	 * Returns the raw JSON string unparsed. With location "28.6,77.2" and type "atm", the query
	 * asks for atms within a 50,000 metre radius of that point.
	 */
	protected static String getPoi(String location, String type, Context context) {
		String query = GET_POI + "location=" + location + "&radius=50000&types=" + type + "&sensor=false";
		// The key goes only into url, not query, so the cache key holds it while the logged text
		// does not.
		String url = query + "&key=" + context.getString(R.string.map_key);
		// The API key is left out of the log
		Log.d("TEST", "URL : " + query);
		return (String) FeelIndiaDAO.callWebService(url, context);
	}

	/**
	 * Never returns null; with no data the result is a zero-length array.
	 */
	protected static FeelIndiaStateEntity[] getStates(Context mContext) {
		String rawString = (String) FeelIndiaDAO.callWebService(GET_STATES, mContext);
		FeelIndiaStateEntity[] mStates = mGson.fromJson(rawString, FeelIndiaStateEntity[].class);
		if (mStates != null) {
			Log.d(TAG, "GETSTATES LENGTH : " + mStates.length);
		} else {
			mStates = new FeelIndiaStateEntity[0];
		}
		return mStates;
	}

	/**
	 * May return null. Id 5 requests GET_BEST_OF_STATE + "/5".
	 */
	protected static FeelIndiaBestOfStateEntity[] getBestOfState(int id, Context mContext) {
		Log.d(TAG, "GETBESTOFSTATE(" + id + ")");
		String rawString = (String) FeelIndiaDAO.callWebService(GET_BEST_OF_STATE + "/" + id, mContext);
		Log.d(TAG, rawString);
		FeelIndiaBestOfStateEntity[] mBestOfState = mGson.fromJson(rawString, FeelIndiaBestOfStateEntity[].class);
		if (mBestOfState != null) {
			Log.d(TAG, "GETBESTOFSTATE : " + mBestOfState.length);
		}
		return mBestOfState;
	}

	/**
	 * Place types offered for a state id, through GET_PLACE_TYPE + "/" + id. Never returns null.
	 */
	protected static FeelIndiaTypeEntity[] getTourismAttractions(int id, Context mContext) {
		String rawString = (String) FeelIndiaDAO.callWebService(GET_PLACE_TYPE + "/" + id, mContext);
		FeelIndiaTypeEntity[] mTourismAttractions = mGson.fromJson(rawString, FeelIndiaTypeEntity[].class);
		if (mTourismAttractions != null) {
			Log.d(TAG, "GETTOURISMATTRACTIONS : " + mTourismAttractions.length);
		} else {
			mTourismAttractions = new FeelIndiaTypeEntity[0];
		}
		return mTourismAttractions;
	}

	/**
	 * All place types, with no id in the URL. A failed read gives a zero-length array rather than
	 * null.
	 */
	protected static FeelIndiaTypeEntity[] getTypes(Context mContext) {
		String rawString = (String) FeelIndiaDAO.callWebService(GET_ALL_PLACE_TYPES_INDIA, mContext);
		FeelIndiaTypeEntity[] mTypes = mGson.fromJson(rawString, FeelIndiaTypeEntity[].class);
		if (mTypes != null) {
			Log.d(TAG, "GETTYPES LENGTH : " + mTypes.length);
		} else {
			mTypes = new FeelIndiaTypeEntity[0];
		}
		return mTypes;
	}

	/**
	 * state 5 and type 3 give ".../getfiplaces/sid/5/tid/3". Never returns null.
	 */
	protected static FeelIndiaTourismAttractionsEntity[] getTourismAttractionsbyState(int state, int type, Context mContext) {
		String rawString = (String) FeelIndiaDAO.callWebService(GET_PLACES_bY_STATE + "/sid/" + state + "/tid/" + type, mContext);
		FeelIndiaTourismAttractionsEntity[] mTypeTourismAttractionsState = mGson.fromJson(rawString, FeelIndiaTourismAttractionsEntity[].class);
		if (mTypeTourismAttractionsState != null) {
			Log.d(TAG, "GET STATE TOURISM LENGTH : " + mTypeTourismAttractionsState.length);
		} else {
			mTypeTourismAttractionsState = new FeelIndiaTourismAttractionsEntity[0];
		}
		return mTypeTourismAttractionsState;
	}

	/**
	 * GET_PLACES_BY_TYPE already ends in "/", so type 4 gives ".../tid/4". Never returns null.
	 */
	protected static FeelIndiaTourismAttractionsEntity[] getTourismAttractionsbyType(int type, Context mContext) {
		String rawString = (String) FeelIndiaDAO.callWebService(GET_PLACES_BY_TYPE + type, mContext);
		FeelIndiaTourismAttractionsEntity[] mTypeTourismAttractionsType = mGson.fromJson(rawString, FeelIndiaTourismAttractionsEntity[].class);
		if (mTypeTourismAttractionsType != null) {
			Log.d(TAG, "GET TYPE TOURISM LENGTH : " + mTypeTourismAttractionsType.length);
		} else {
			mTypeTourismAttractionsType = new FeelIndiaTourismAttractionsEntity[0];
		}
		return mTypeTourismAttractionsType;
	}

	/**
	 * May return null when nothing was read.
	 */
	protected static FeelIndiaCircuitEntity[] getCircuits(Context mContext) {
		String rawString = (String) FeelIndiaDAO.callWebService(GET_CIRCUITS, mContext);
		FeelIndiaCircuitEntity[] mCircuits = mGson.fromJson(rawString, FeelIndiaCircuitEntity[].class);
		if (mCircuits != null) {
			Log.d(TAG, "GET CIRCUITS LENGTH : " + mCircuits.length);
		}
		return mCircuits;
	}

	/**
	 * GET_TYPE_OF_CIRCUITS ends in "/", so circuit 2 gives ".../cid/2". May return null.
	 */
	protected static FeelIndiaTypeEntity[] getTypesOfCircuit(int circuitId, Context mContext) {
		String rawString = (String) FeelIndiaDAO.callWebService(GET_TYPE_OF_CIRCUITS + circuitId, mContext);
		FeelIndiaTypeEntity[] mCircuitTypes = mGson.fromJson(rawString, FeelIndiaTypeEntity[].class);
		if (mCircuitTypes != null) {
			Log.d(TAG, "GETCIRCUITTYPES LENGTH : " + mCircuitTypes.length);
		}
		return mCircuitTypes;
	}

	/**
	 * Shares its base with the state query but switches sid for cid: circuit 2 and type 7 give
	 * ".../getfiplaces/cid/2/tid/7". May return null.
	 */
	protected static FeelIndiaCircuitTypePlaceEntity[] getPlacesOfTypesOfCircuit(int circuitId, int typeId, Context mContext) {
		Log.d(TAG, "GETPLACESOFTYPESOFCIRCUIT" + circuitId + " | " + typeId);
		String rawString = (String) FeelIndiaDAO.callWebService(GET_PLACES_bY_STATE + "/cid/" + circuitId + "/tid/" + typeId, mContext);
		FeelIndiaCircuitTypePlaceEntity[] mCircuitTypePlaces = mGson.fromJson(rawString, FeelIndiaCircuitTypePlaceEntity[].class);
		if (mCircuitTypePlaces != null) {
			Log.d(TAG, "GETCIRCUITTYPEPLACES LENGTH : " + mCircuitTypePlaces.length);
		}
		return mCircuitTypePlaces;
	}

	/**
	 * The term is appended to the URL as given, with no encoding here, so callers pass it in
	 * URL-ready form. May return null.
	 */
	protected static FeelIndiaBestOIndiaEntity[] getQuickSearch(String searchTerm, Context mContext) {
		String rawString = (String) FeelIndiaDAO.callWebService(GET_QUICK_SEARCH + searchTerm, mContext);
		FeelIndiaBestOIndiaEntity[] mSearchItems = mGson.fromJson(rawString, FeelIndiaBestOIndiaEntity[].class);
		if (mSearchItems != null) {
			Log.d(TAG, "GET QUICK SEARCH LENGTH : " + mSearchItems.length);
		}
		return mSearchItems;
	}

	/**
	 * May return null when the response is empty.
	 */
	protected static FeelIndiaSimplePlaceEntity[] getAllPlaces(Context mContext) {
		String rawString = (String) FeelIndiaDAO.callWebService(GET_ALL_PLACES, mContext);
		FeelIndiaSimplePlaceEntity[] mAllPlaces = mGson.fromJson(rawString, FeelIndiaSimplePlaceEntity[].class);
		if (mAllPlaces != null) {
			Log.d(TAG, "GET All PLACE LENGTH : " + mAllPlaces.length);
		}
		return mAllPlaces;
	}

	/**
	 * Builds but does not show the dialog; the caller must call show(). The OK listener is empty,
	 * and AlertDialog buttons dismiss the dialog on their own.
	 */
	protected static AlertDialog AlertDialog(Context mContext, String mTitle, String mMessage) {
		AlertDialog.Builder mBuilder = new AlertDialog.Builder(mContext);
		mBuilder.setTitle(mTitle);
		mBuilder.setMessage(mMessage);
		mBuilder.setNeutralButton("OK", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		return mBuilder.create();
	}

	/**
	 * Shows the dialog at once. Only the OK button finishes the activity; dismissing the dialog
	 * another way, such as with back, leaves the activity open.
	 */
	protected static void AlertDialogNoRecords(final Activity mActivity) {
		AlertDialog.Builder mBuilder = new AlertDialog.Builder(mActivity);
		mBuilder.setTitle(mActivity.getString(R.string.title_nodata));
		mBuilder.setMessage(mActivity.getString(R.string.nodata));
		mBuilder.setNeutralButton("OK", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mActivity.finish();
			}
		});
		mBuilder.create().show();
	}

	/**
	 * Returns an unshown dialog, like AlertDialog.
	 */
	protected static AlertDialog AlertInternet(Context mContext) {
		return AlertDialog(mContext, "No Internet Connection", "You don't have internet connection.");
	}

	/**
	 * One Gson instance is shared by every parse in this class.
	 */
	static Gson mGson = new Gson();
	public static final boolean Flush = false;

	/**
	 * Returns a String typed as Object, which callers cast. The result is never null: "" when
	 * offline, the cached or fetched body on success, and "" again when both read attempts fail.
	 */
	public static Object callWebService(String _url, Context mContext) {
		String out = "";
		// When offline the cache is not consulted, so even a cached response is not returned and
		// the caller gets "".
		if (FeelIndia.isNetworkAvailable()) {
			out = null;
			try {
				// A hit returns the stored body with no request.
				out = responseCache.get(_url);
			} catch (Exception e) {
			}
			if (out == null) {
				HttpURLConnection urlConnection = null;
				try {
					URL url = new URL(_url);
					urlConnection = (HttpURLConnection) url.openConnection();
					InputStream is = new BufferedInputStream(urlConnection.getInputStream());
					// The whole body is read into a byte array and decoded as UTF-8 in one step.
					out = IOUtils.toString(IOUtils.toByteArray(is), "UTF-8");
					// Only a fully read body is cached; a failed attempt leaves no entry, so the
					// next call tries again.
					responseCache.put(_url, out);
				} catch (Exception | OutOfMemoryError e) {
					// Retry, reading the response one character at a time
					try {
						// The fallback opens a new connection and builds the body one char at a
						// time, decoding with the platform default charset, and prints it to
						// standard output.
						URL url = new URL(_url);
						urlConnection = (HttpURLConnection) url.openConnection();
						InputStream is = new BufferedInputStream(urlConnection.getInputStream());
						InputStreamReader isw = new InputStreamReader(is);
						int data = isw.read();
						out = "";
						while (data != -1) {
							char current = (char) data;
							out += current;
							data = isw.read();
						}
						System.out.println(out);
						responseCache.put(_url, out);
					} catch (Exception e1) {
						e1.printStackTrace();
						// After both attempts fail, "" is returned, which the fetch methods parse
						// to null.
						out = "";
					} finally {
						urlConnection.disconnect();
					}
				}
			}
		}
		return out;
	}

	/**
	 * The mContext argument is ignored; the toast uses FeelIndia.mContext and does nothing if that
	 * is null.
	 */
	public static void ShowLongMessage(Context mContext, String string) {
		if (FeelIndia.mContext != null) {
			Toast.makeText(FeelIndia.mContext, string, Toast.LENGTH_LONG).show();
		}
	}

	public static boolean initShareIntent(Context mContext, String _text, Bitmap mBitmap) {
		return false;
	}

	/**
	 * Shares the button's image with the given text through the system chooser. A bitmap is
	 * produced only when WebImage's cache exists and holds an entry for the button's URL, and in
	 * that case the image is loaded again through WebImage.getBitmap. With no bitmap, nothing
	 * happens.
	 */
	public static boolean initShareIntent(Context mContext, String _text, SmartImageButton smartImageButton) {
		Bitmap mBitmap = null;
		WebImageCache mWebImageCache = WebImage.getWebImageCache();
		if (mWebImageCache != null) {
			if ((mBitmap = mWebImageCache.get(smartImageButton.getUrl())) != null) {
				WebImage mImage = new WebImage(smartImageButton.getUrl());
				mBitmap = mImage.getBitmap(mContext);
			}
		}
		if (mBitmap != null) {
			// The current time in milliseconds makes the name, such as Img123.jpg, so each share
			// writes a new file.
			String mImageId = "Img" + System.currentTimeMillis() + ".jpg";
			File mFile = null;
			// The choice is made once and decides both where the file is written and what kind of
			// URI is sent.
			boolean isExternalStorage = isExternalStorageAvailable();
			if (isExternalStorage) {
				try {
					String extPath = Environment.getExternalStorageDirectory().getAbsolutePath();
					// Files go to <external storage>/Android/data/<package>/cache/, and mkdirs
					// creates the folders if they are missing.
					String pathPrefix = extPath + "/Android/data/"
							+ mContext.getApplicationContext().getPackageName() + "/cache/";
					File Dir = new File(pathPrefix);
					Dir.mkdirs();
					mFile = new File(Dir, mImageId);
					mFile.createNewFile();
					FileOutputStream fout = new FileOutputStream(mFile);
					// JPEG at quality 100.
					mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
					try {
						fout.flush();
					} catch (IOException e) {
						System.out.println("IOException @ Share Social");
						e.printStackTrace();
					}
					try {
						fout.close();
					} catch (IOException e) {
						System.out.println("IOException @ Share Social");
						e.printStackTrace();
					}
				} catch (FileNotFoundException e) {
					System.out.println("File Not Found @ Share Social");
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// The private files directory is used only when external storage is not mounted.
			if (!isExternalStorage) {
				try {
					// MODE_PRIVATE replaces any existing file of the same name.
					FileOutputStream fout = mContext.openFileOutput(mImageId, Context.MODE_PRIVATE);
					if (fout != null) {
						mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
						try {
							fout.flush();
						} catch (IOException e) {
							System.out.println("IOException @ Share Social");
							e.printStackTrace();
						}
					}
					try {
						fout.close();
					} catch (IOException e) {
						System.out.println("IOException @ Share Social");
						e.printStackTrace();
					}
				} catch (FileNotFoundException e) {
					System.out.println("File Not Found @ Share Social");
					e.printStackTrace();
				}
				// Points mFile at the same private file that openFileOutput wrote to.
				mFile = mContext.getFileStreamPath(mImageId);
			}
			// External files are sent as a file URI. Private files go through FileProvider with
			// the authority "<package>.fileprovider", which the manifest must declare with a path
			// covering the files directory, or getUriForFile throws IllegalArgumentException.
			if (mFile != null) {
				// A private file goes out through the app's FileProvider, with a read grant.
				Uri mUri = isExternalStorage ? Uri.fromFile(mFile)
						: FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", mFile);
				Intent shareIntent = new Intent();
				shareIntent.setAction(Intent.ACTION_SEND);
				shareIntent.putExtra(Intent.EXTRA_TEXT, _text);
				shareIntent.putExtra(Intent.EXTRA_STREAM, mUri);
				shareIntent.setType("image/*");
				// Lets the receiving app read the content URI.
				shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				mContext.startActivity(Intent.createChooser(shareIntent, "Share"));
			} else {
				System.out.println("No file to send @ Share Social");
			}
		}
		// Returns false in every case, whether or not the chooser was started.
		return false;
	}

	/**
	 * True only for MEDIA_MOUNTED; read-only or removed storage counts as unavailable.
	 */
	public static boolean isExternalStorageAvailable() {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Requests a new ad for the view. A null view only prints a message.
	 */
	public static void LoadAd(View mView) {
		if (mView != null) {
			// The view must be an AdView, or the cast throws ClassCastException.
			AdView mAdView = (AdView) mView;
			mAdView.loadAd(new AdRequest());
		} else {
			System.out.println("Null pointer baby...");
		}
	}
}
