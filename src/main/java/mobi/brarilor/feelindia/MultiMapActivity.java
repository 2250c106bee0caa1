/*
 * Shows places as markers on a Google map and fits the camera around them, in one of three modes
 * picked by the "type" extra. "TM" loads a state's best places for the "stateid" extra; "route"
 * reads the static point and name lists on FeelIndiaDAO, sums the distance along them and draws a
 * route; any other type is sent with the passed place's coordinate to FeelIndiaDAO.getPoi and the
 * JSON "results" are pinned. Setup is tried from onCreate and again from onResume, but the null
 * check on mMap lets only the first call that obtains a map do this work. The TM and POI loads run
 * in AsyncTasks that show the no-data message when nothing can be placed.
 */
package mobi.brarilor.feelindia;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.Serializable;

import mobi.brarilor.feelindia.entities.FeelIndiaBestOfStateEntity;
import mobi.brarilor.feelindia.entities.FeelIndiaPlaceEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This shows how to place markers on a map.
 */
public class MultiMapActivity extends FICommonFragmentActivity  {

    private GoogleMap mMap;
    private FeelIndiaPlaceEntity mCurrentPlace;
    
    /**
     * Filled in the TM task's background step and read in its onPostExecute.
     */
    private FeelIndiaBestOfStateEntity[] mBestOfState;
    /**
     * Route-mode bounds, kept as a field because the camera listener builds them after setup
     * returns.
     */
    LatLngBounds.Builder builder;
    ProgressBar mPinItemsProgressBar;
    Context context;
	protected final String TAG = MultiMapActivity.class.getSimpleName();
	/**
	 * Mode from the "type" extra: "TM", "route" or a place type passed on to getPoi.
	 */
	String typeId = "";
	/**
	 * Coordinate text of the passed place, set during the POI load.
	 */
	String location = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basic_demo);
        context = this;
        mPinItemsProgressBar = (ProgressBar) findViewById(R.id.pin_items_progress);
        //Identify what type of places to show this activity
        Bundle intentBundle = getIntent().getExtras();
        // The route caller sends no "title", so the title is first set from null and then replaced
        // with "Route" in setUpMapIfNeeded.
        String title = intentBundle.getString("title");
        // Only a FeelIndiaPlaceEntity is kept; it centres the POI search and is not read by the
        // other modes.
        Serializable mObject = getIntent().getSerializableExtra("FeelIndiaPlaceEntity");
        if (mObject != null) {
        	if (mObject instanceof FeelIndiaPlaceEntity ) {
        		mCurrentPlace = (FeelIndiaPlaceEntity) mObject;
        	}
        }
        typeId = intentBundle.getString("type");
		setTitle(title);
		setUpMapIfNeeded();
	}

    @Override
    protected void onResume() {
        super.onResume();
        setUpMapIfNeeded();
    }

    /**
     * Sets up the map if it is possible to do so and the map has not already been instantiated.
     * Depending on the type passed in, shows the best places of a state, a route or nearby
     * places of interest.
     * <p>
     * {@link #onCreate(Bundle)} may not be called again when the user returns to this
     * FragmentActivity, so this method is also called in {@link #onResume()}.
     */
    private void setUpMapIfNeeded() {
        // Do a null check to confirm that we have not already instantiated the map.
        if (mMap == null) {
            // Try to obtain the map from the SupportMapFragment.
        	mMap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map))
        			.getMap();
        	// Check if we were successful in obtaining the map.
        	if (mMap != null) {
        		// Each branch runs at most once per activity, since mMap stays non-null after the
        		// first success.
        		if (typeId.equals("TM")) {
        			setUpMapforTM();
        		} else if (typeId.equals("route")) {
        			setTitle("Route");
        			builder = LatLngBounds.builder();
        			// Running total in whole kilometres. Because it is an int, each += truncates
        			// the sum: legs of 12.7 and 5.6 km give 12, then 17.6 truncated to 17.
        			int distance = 0;
        			for (int i = 0; i < FeelIndiaDAO.route.size(); i++) {
        				try {
        					LatLng currentObj = FeelIndiaDAO.route .get(i);
        					String nameString = FeelIndiaDAO.routeNames.get(i);
            				mMap.addMarker(new MarkerOptions().position(currentObj)
            						.title(nameString));
            				builder.include(currentObj );
            				// Each point but the last adds the leg to the next point; the last one
            				// writes the total, so a one-point route shows "0 Kilometers" and an
            				// empty route shows nothing.
            				if ( i< FeelIndiaDAO.route.size() - 1 ) {
            					distance += distance(currentObj, FeelIndiaDAO.route.get(i+1));
            				} else {
            					TextView distanceTextView = (TextView) findViewById(R.id.distnace);
            					distanceTextView.setVisibility(View.VISIBLE);
            					distanceTextView.setText(distance + " Kilometers");
            				}
        				} catch (Exception e) {
                			// An error on one point is logged and the loop carries on with the
                			// next point.
                			Log.e("TEST", "ERROR: " + e);
                		}
        			}
        			// The camera is fitted in the first camera-change callback instead of right
        			// away, as newLatLngBounds with padding needs a map that has been laid out.
        			// The listener removes itself at the end, so fitting and drawing happen once.
        			mMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
        				@Override
        				public void onCameraChange(CameraPosition arg0) {
        					try {
        						// build() throws when no point was included; the empty catch then
        						// skips the move but the route is still drawn.
        						CameraUpdate update = CameraUpdateFactory.newLatLngBounds(
        								builder.build(), 30);
        						mMap.moveCamera(update);
        					} catch (Exception e) {
        					}
        					Route route = new Route();
        					// Draws from the same static list that placed the markers.
        					route.drawRoute(mMap, context, FeelIndiaDAO.route, false,
        							Route.LANGUAGE_ENGLISH, false);

        					mMap.setOnCameraChangeListener(null);
        				}
        			});
        		} else {
        			setUpMapforPOI();
        		}
            }
        }
    }

    /**
     * Loads the best places of the state and adds a marker for each of them.
     * <p>
     * This should only be called once and when we are sure that {@link #mMap} is not null.
     */
    private void setUpMapforTM() {
    	new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                mPinItemsProgressBar.setVisibility(View.VISIBLE);
            }
            @Override
            protected Void doInBackground(Void... params) {
              
            	// stateid is -1 when the extra is missing; a null result is handled in
            	// onPostExecute as no data.
            	mBestOfState = FeelIndiaDAO.getBestOfState(getIntent().getIntExtra("stateid", -1),MultiMapActivity.this);
               
            return null;
            }
	          @Override
	    	    protected void onPostExecute(Void result) 
	    	    {
	              // A local builder, separate from the route-mode field of the same name.
	              LatLngBounds.Builder builder = LatLngBounds.builder();
	              if (mBestOfState != null) {
	            	 boolean update = false;
	            		for (int i = 0; i < mBestOfState.length; i++ ) {
	            			try {
		        				FeelIndiaBestOfStateEntity currentObj = mBestOfState[i];
		        				Log.d("TEST","NAME: " +currentObj.getName());
		        				 String latLonString =  currentObj.getLatLong();
		
		        				  // Same clean-up as in MakeMyRouteActivity, and the numbers are
		        				  // parsed whole there too.
		        				  latLonString = latLonString.replaceAll(",,",",").trim().replaceAll("°", "").replaceAll("N", "").replaceAll("E", "");
		        	
		        				 // Expects "lat,lng" after the clean-up; a missing second part
		        				 // throws, and the catch below skips only that place.
		        				 String[] mLatLon = latLonString.split(",");
		        					String latString = mLatLon[0];
			        				String lonString = mLatLon[1];
			        				double lat = Double.parseDouble(latString);
			        				double lng = Double.parseDouble(lonString);
		
		        				mMap.addMarker(new MarkerOptions().position(
		        						new LatLng(lat, lng)).title(
		        						currentObj.getName()).snippet(currentObj.getDistrict()));
		        				builder.include(new LatLng(lat, lng));
		        				update = true;
	        				} catch(Exception e) {
	        					// Skips this place; update stays true if an earlier one was placed
	        					Log.e("TEST", "ERROR: " + e);
	        				}
	        			}
	            	  // Bounds are built only when at least one marker was added; with none, the
	            	  // screen shows the message and closes.
	            	  if (update) {
	            		  CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(),30);
	            		  mMap.moveCamera(mCameraUpdate );
	            		  
	            	  } else {
	            		  FeelIndiaDAO.ShowLongMessage(MultiMapActivity.this, getString(R.string.nodata));
	            		  finish();
	            	  }
	            	  
	            	  mPinItemsProgressBar.setVisibility(View.GONE);
	              } else {
	            	  FeelIndiaDAO.ShowLongMessage(MultiMapActivity.this, getString(R.string.nodata));
	            	  finish();
	              }
	        	}
    		}
    		.execute((Void) null);
    	}
    private void setUpMapforPOI() {
    	new AsyncTask<Void, Void, Void>() {
        	// Fields of the task, written in doInBackground and read in onPostExecute.
        	double longitude;
    		double latitude;
    		JSONArray JSONArrayObj;
            @Override
            protected void onPreExecute() {
                mPinItemsProgressBar.setVisibility(View.VISIBLE);
            }
            @Override
            protected Void doInBackground(Void... params) {
              
            	
            	// Without a place, or when its coordinate can't be parsed, nothing is requested and
            	// JSONArrayObj stays null. The no-data message is then shown, but the screen stays open.
            	if(mCurrentPlace != null) {
        			try {
        				location = mCurrentPlace.getLatLong();
        				// Same clean-up as for a state's best places, so "27.18°N,78.02°E" gives
        				// 27.18 and 78.02.
        				String[] mLatLonString = location.replaceAll("°", "").replaceAll("N", "").replaceAll("E", "").split(",");
        				latitude=Double.parseDouble(mLatLonString[0]);
        				longitude=Double.parseDouble(mLatLonString[1]);
        			} catch (Exception e1) {
        				System.out.println(TAG +" - " +e1.toString());
        				return null;
        			}
            	
	            	// The point is sent as "lat,lng" built from the parsed doubles, e.g.
	            	// "27.18,78.02", together with the caller's type.
	            	String output = FeelIndiaDAO.getPoi(latitude + "," + longitude, typeId,context);
	            	
					try {
	    				// A parse failure or a missing "results" key is only printed, leaving
	    				// JSONArrayObj null so onPostExecute shows the no-data message.
	    				JSONObject jsonObj = new JSONObject(output);
	    				// Getting JSON Array node
	    				JSONArrayObj = jsonObj.getJSONArray("results");
	    				
	    			} catch (JSONException e) {
	    				e.printStackTrace();
	    			}
            	}
            return null;
            }
	          @Override
	    	    protected void onPostExecute(Void result) 
	    	    {
	        	  boolean update = false;
	              LatLngBounds.Builder builder = LatLngBounds.builder();
	              if (JSONArrayObj != null)
	              {   
	            		for (int i = 0; i < JSONArrayObj.length(); i++ ) {
	            			try {
	            				
		        				// Each result needs name, geometry.location.lat and lng, and
		        				// vicinity; if any is missing the exception is caught and only
		        				// that result is skipped.
		        				JSONObject currentObj = JSONArrayObj.getJSONObject(i);
		        				Log.d(TAG,"NAME: " +currentObj.getString("name"));
		        				// This local location shadows the activity's location field, which
		        				// keeps the coordinate text.
		        				JSONObject location = currentObj.getJSONObject("geometry").getJSONObject("location");
		        				double lat = location.getDouble("lat");
		        				double lng = location.getDouble("lng");
		
		        				mMap.addMarker(new MarkerOptions().position(
		        						new LatLng(lat, lng)).title(
		        								currentObj.getString("name")).snippet(currentObj.getString("vicinity")));
		        				builder.include(new LatLng(lat, lng));
		        				update = true;
	            			} catch (Exception e){
	            				Log.e("TEST", "ERROR: " + e);
	            			}
	        			
	            		}
	            	  if (update) {
	            		  CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(),30);
	            		  mMap.moveCamera(mCameraUpdate );
	            	  } else {
		            	  FeelIndiaDAO.ShowLongMessage(MultiMapActivity.this, getString(R.string.nodata));
		            	  finish();
	            	  }
	            }
	              else {
	            	  FeelIndiaDAO.ShowLongMessage(MultiMapActivity.this, getString(R.string.nodata));
	              }
	            	  // Runs on every branch, including just before finish().
	            	  mPinItemsProgressBar.setVisibility(View.GONE);
	              
	        	}
    		}
    		.execute((Void) null);
    	}
    /**
     * Both setTitle overrides write to the custom bar's TextView instead of the window title, so
     * they only work after setContentView, which onCreate calls first.
     */
    @Override
    public void setTitle(CharSequence title) {
    	((TextView)findViewById(R.id.actionbar_title)).setText(title);
	}

    @Override
    public void setTitle(int titleId) {
    	((TextView)findViewById(R.id.actionbar_title)).setText(titleId);
	 }
    public void backClick(View v) {
    	finish();
    }
  /**
   * Returns metres: c is the central angle in radians from the haversine formula. Two points one
   * degree of latitude apart give c ≈ 0.017453 and about 111,108 m.
   */
  public double  haversineDistance(LatLng StartP,LatLng EndP){
      double lat1=StartP.latitude;
      double lat2=EndP.latitude;
      double lon1=StartP.longitude;
      double lon2=EndP.longitude;
      double dLat = Math.toRadians(lat2-lat1);
      double dLon = Math.toRadians(lon2-lon1);
      double a = Math.sin(dLat/2) * Math.sin(dLat/2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon/2) * Math.sin(dLon/2);
      double c = 2 * Math.asin(Math.sqrt(a));
      // Haversine distance with an earth radius given in meters
      return 6.366E06 * c;
  }

  /**
   * Kilometres by the spherical law of cosines, the unit the route total uses. One degree of
   * latitude on the same meridian gives acos(cos 1°) = 0.017453 rad, times 6371 ≈ 111.19 km;
   * haversineDistance uses a 6366 km radius, so the two give slightly different values.
   */
  public double distance(LatLng StartP, LatLng EndP) {
      int EARTH_RADIUS_KM = 6371;

      double lat1 = StartP.latitude;
      double lon1 = StartP.longitude;
      double lat2 = EndP.latitude;
      double lon2 = EndP.longitude;

      double lat1Rad = Math.toRadians(lat1);
      double lat2Rad = Math.toRadians(lat2);
      double deltaLonRad = Math.toRadians(lon2 - lon1);

      double dist = Math.acos(Math.sin(lat1Rad) * Math.sin(lat2Rad) + Math.cos(lat1Rad) * Math.cos(lat2Rad)
              * Math.cos(deltaLonRad)) * EARTH_RADIUS_KM;
      return dist;
  }

}
