/*
 * Lets the user build a route from the app's list of places and hands it to the map screen.
 * onCreate loads every place off the main thread, then builds a From pair and a To pair, each a
 * label followed by a horizontal row holding a place spinner. Each via click inserts another label
 * and row, with a Delete button, just above the To pair. routeClick reads the spinners top to
 * bottom, turns each chosen place's coordinate text into a LatLng and stores the points and names
 * in static lists on FeelIndiaDAO, which MultiMapActivity reads when started with type "route".
 */
package mobi.brarilor.feelindia;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import mobi.brarilor.feelindia.adaptors.PlaceAdaptor;
import mobi.brarilor.feelindia.entities.FeelIndiaSimplePlaceEntity;

public class MakeMyRouteActivity extends FICommonActivity {

	Context context;
	/**
	 * Next view tag to hand out; createRow takes two per call, the label getting one and its row
	 * the next, so a row's tag is always its label's plus one.
	 */
	int countid = 5;
	/**
	 * Set by the background load; every spinner adapter is built from this array, so rows are only
	 * made after the load returns non-null.
	 */
	private FeelIndiaSimplePlaceEntity[] mAllPlaces;
	ProgressBar mItemsProgressBar;
	LinearLayout mRouteItems;
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_make_my_route);
	        
	        context = this;
	        
	        mItemsProgressBar = (ProgressBar) findViewById(R.id.items_progress);
	        mRouteItems = (LinearLayout) findViewById(R.id.routeItems);
	          new AsyncTask<Void, Void, Void>() {
	        	  
	              @Override
	              protected void onPreExecute() {
	                  mItemsProgressBar.setVisibility(View.VISIBLE);
	              }
	              @Override
	              protected Void doInBackground(Void... params) {
	            		mAllPlaces = FeelIndiaDAO.getAllPlaces(MakeMyRouteActivity.this);
	            	  return null;
	              }
		          @Override
		    	    protected void onPostExecute(Void result) 
		    	    {
		    		  // On a null result the screen closes before any row is built, so no spinner
		    		  // is ever given a null array.
		    		  if (mAllPlaces == null) {
			            	FeelIndiaDAO.ShowLongMessage(MakeMyRouteActivity.this, getString(R.string.nodata));
			            	finish();
			            } else {
			            	findViewById(R.id.routeItemsScrolliew).setVisibility(View.VISIBLE);
			            	findViewById(R.id.bottomLayout).setVisibility(View.VISIBLE);

			            	setTitle("Make My Route");
			            	// Appending From and then To adds two label/row pairs at the end, the
			            	// alternating order that createRow and routeClick rely on.
			            	createRow(1);
			            	createRow(2);
			            	
			            	mItemsProgressBar.setVisibility(View.GONE);
			            }
		    	    }
	       }.execute((Void) null);
	}
	 public void makerouteviaClick(View v) {
		 createRow(0);
	 }
	 public void routeClick(View v) {
		 Intent mapIntent = new Intent(this, MultiMapActivity.class);
		 mapIntent.putExtra("type", "route");
		 FeelIndiaDAO.route = new ArrayList<LatLng>();
		 FeelIndiaDAO.routeNames = new ArrayList<String>();
		 // Starting at 1 and stepping by 2 visits only the rows, given that children alternate
		 // label then row; each row's first child is its spinner. With From, one via and To that
		 // is indices 1, 3 and 5, giving three points in screen order.
		 for (int index = 1; index < mRouteItems.getChildCount(); index+=2) {
			 Spinner spinner = (Spinner) ((LinearLayout)mRouteItems.getChildAt(index)).getChildAt(0);
			 FeelIndiaSimplePlaceEntity currentObj = (FeelIndiaSimplePlaceEntity) spinner.getSelectedItem();
			 String latLonString =  currentObj.getLatLong();
			
			  Log.d("LATLON",latLonString);
			  // Drops doubled commas, degree signs and the N and E letters so two comma-separated
			  // numbers remain, e.g. "28.61°N,77.20°E" becomes "28.61,77.20".
			  latLonString = latLonString.replaceAll(",,",",").trim().replaceAll("°", "").replaceAll("N", "").replaceAll("E", "");
			  Log.d("LATLON2",latLonString);
			 String[] mLatLon = latLonString.split(",");
             
			 // Each part is parsed whole, so "28.6139" stays 28.6139.
			 FeelIndiaDAO.route.add(new LatLng(Double.parseDouble(mLatLon[0]), Double.parseDouble(mLatLon[1])));
			 FeelIndiaDAO.routeNames.add(currentObj.getName());
		 }
		 // The static lists are filled before the map screen starts, because it reads them in its
		 // own setup instead of from the intent.
		 startActivity(mapIntent);
	 }
	 void createRow(int type) {
		 //add text view
		 int currentCount = mRouteItems.getChildCount() - 2;
		 TextView mtextView = new TextView(context);
		 mtextView.setTag(countid);
		 countid++;
		 switch (type) {
		 	case 0:mtextView.setText("Via");break;
		 	case 1:mtextView.setText("From");break;
		 	case 2:mtextView.setText("To");break;
		 }
		 switch (type) {
		 case 0: mRouteItems.addView(mtextView, currentCount);break;
		 case 1: mRouteItems.addView(mtextView);break;
		 case 2: mRouteItems.addView(mtextView);break;
		}
		 LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		 LinearLayout mRow = new LinearLayout(context);
		 // The Delete listener below gets this same row tag and removes tag and tag minus one;
		 // e.g. with countid at 9 the label gets 9 and the row 10, and countid moves on to 11.
		 mRow.setTag(countid);
		 Spinner mSpinner = new Spinner(context);
	     mSpinner.setAdapter(new PlaceAdaptor(context, mAllPlaces));
	     switch (type) {
	     case 0: mSpinner.setBackgroundResource(R.drawable.search);
	     			
	     			break;
	     case 1: mSpinner.setBackgroundResource(R.drawable.search);
	     break;
	     case 2: mSpinner.setBackgroundResource(R.drawable.to);
	     // Only the To spinner starts away from the first place, at adapter position 12.
	     mSpinner.setSelection(12);
	     break;
	     }
	     mSpinner.setLayoutParams(params);
	     mRow.addView(mSpinner);
	    	
		 // Only via rows get a Delete button, so From and To can't be removed.
		 if (type == 0) {
		 Button mDeleteButton = new Button(context);
		 mDeleteButton.setText("Delete");
		 mDeleteButton.setOnClickListener(new MyOnClickListener(countid));
		 LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		 mDeleteButton.setLayoutParams(params1);
		 mRow.addView(mDeleteButton);
		 }
		 switch (type) {
		 // currentCount+1 places the row right after the label just inserted at currentCount.
		 case 0: mRouteItems.addView(mRow, currentCount+1);break;
		 case 1: mRouteItems.addView(mRow);break;
		 case 2: mRouteItems.addView(mRow);break;
		 }
		 countid++;
	 }
	 @Override
	    protected void onDestroy() {
	        super.onDestroy();
	       
	    }
	 /**
	  * Holds the tag of the row its button sits in; the matching label's tag is one less.
	  */
	 class MyOnClickListener implements View.OnClickListener{

		 int tag=-1;
		 public MyOnClickListener(int tag) {
		   // Store data being passed.
			 this.tag=tag;
		 }

		@Override
		public void onClick(View v) {
			// Removes the row and the label created just before it
			mRouteItems.removeView(mRouteItems.findViewWithTag(tag));
			mRouteItems.removeView(mRouteItems.findViewWithTag(tag-1));
		}
	 };

}
