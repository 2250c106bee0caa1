/*
 * Menu screen for one place, received as a serialized FeelIndiaPlaceEntity, whose name becomes the
 * title. Each of the six click handlers opens MultiMapActivity with a display title and one entry
 * of FeelIndiaDAO.POI_TYPES, indices 0 to 5, and attaches the same place through putCurrentPlace.
 * MultiMapActivity sends any type besides "TM" and "route" to its nearby-places search around that
 * place's coordinate.
 */
package mobi.brarilor.feelindia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

import mobi.brarilor.feelindia.entities.FeelIndiaPlaceEntity;

public class PlaceOfInterestActivity extends FICommonActivity{
	/**
	 * Stays null if the extra is missing or of another type; the title is then left unset and the
	 * handlers pass null on.
	 */
	private FeelIndiaPlaceEntity mCurrentPlace;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_of_interest);  
        

        
       	//Place passed in by the calling activity
        Serializable mObject = getIntent().getSerializableExtra("FeelIndiaPlaceEntity");
		if (mObject != null) {
			if (mObject instanceof FeelIndiaPlaceEntity ) {
				mCurrentPlace = (FeelIndiaPlaceEntity) mObject;
			}
		}
		if (mCurrentPlace != null) {
			setTitle(mCurrentPlace.getName());
		}
	}
	
	public void hotelsClick(View v) {
		Intent intent = new Intent(getBaseContext(), MultiMapActivity.class);
		// The title string is shown in MultiMapActivity's bar, and the type decides which places
		// are requested around this place.
		intent.putExtra("title",getString(R.string.poi_hotels));
		intent.putExtra("type", FeelIndiaDAO.POI_TYPES[0]);
		putCurrentPlace(intent);
		startActivity(intent);
	}
	public void restaurantsClick(View v) {
		Intent intent = new Intent(getBaseContext(), MultiMapActivity.class);
		intent.putExtra("title",getString(R.string.poi_Restorants));
		intent.putExtra("type", FeelIndiaDAO.POI_TYPES[1]);
		putCurrentPlace(intent);
		startActivity(intent);
	}
	public void shoppingClick(View v) {
		Intent intent = new Intent(getBaseContext(), MultiMapActivity.class);
		intent.putExtra("title",getString(R.string.poi_shop));
		intent.putExtra("type", FeelIndiaDAO.POI_TYPES[2]);
		putCurrentPlace(intent);
		startActivity(intent);
	}
	public void departmentClick(View v) {
		Intent intent = new Intent(getBaseContext(), MultiMapActivity.class);
		intent.putExtra("title",getString(R.string.poi_depsartment_store));
		intent.putExtra("type", FeelIndiaDAO.POI_TYPES[3]);
		putCurrentPlace(intent);
		startActivity(intent);
	}
	public void spasClick(View v) {
		Intent intent = new Intent(getBaseContext(), MultiMapActivity.class);
		intent.putExtra("title",getString(R.string.poi_spas));
		intent.putExtra("type", FeelIndiaDAO.POI_TYPES[4]);
		putCurrentPlace(intent);
		startActivity(intent);
	}
	public void theatresClick(View v) {
		Intent intent = new Intent(getBaseContext(), MultiMapActivity.class);
		intent.putExtra("title",getString(R.string.poi_theatres));
		intent.putExtra("type", FeelIndiaDAO.POI_TYPES[5]);
		putCurrentPlace(intent);
		startActivity(intent);
	}
	/**
	 * With a null place the extra is still put, holding null, so MultiMapActivity gets no place,
	 * makes no request and shows its no-data message.
	 */
	public void putCurrentPlace(Intent intent) {
		if (intent != null) {
			intent.putExtra("FeelIndiaPlaceEntity", mCurrentPlace);
		}
	}
}
