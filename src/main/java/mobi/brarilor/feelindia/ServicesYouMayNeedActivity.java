/*
 * Offers buttons for nearby services, and servicesClick maps the pressed button's id to an entry
 * of FeelIndiaDAO.POI_TYPES and a title, then opens MultiMapActivity with them. The place received
 * in the launching intent is kept in mCurrentPlace and forwarded to the map through
 * putCurrentPlace.
 */
package mobi.brarilor.feelindia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

import mobi.brarilor.feelindia.entities.FeelIndiaPlaceEntity;

public class ServicesYouMayNeedActivity extends FICommonActivity {
	/**
	 * Null when the intent had no extra of this type under the place key; it is then passed on as
	 * null.
	 */
	private FeelIndiaPlaceEntity mCurrentPlace;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_services_you_may_need);
		setTitle(R.string.services_title);

		// get the place entity
		Serializable placeObject = getIntent().getSerializableExtra(
				"FeelIndiaPlaceEntity");
		if (placeObject != null && placeObject instanceof FeelIndiaPlaceEntity) {
			mCurrentPlace = (FeelIndiaPlaceEntity) placeObject;
		}
	}

	public void servicesClick(View v) {
		Intent intent = new Intent(getBaseContext(), MultiMapActivity.class);

		// The buttons map in order to POI_TYPES indices 6 through 12: money, bank, ATMs, post,
		// doctor, hospital and police. An id not listed here leaves the intent without type and
		// title, but it is still started.
		switch (v.getId()) {
		case R.id.money_button:
			intent.putExtra("type", FeelIndiaDAO.POI_TYPES[6]);
			intent.putExtra("title", getString(R.string.services_money));
			break;
		case R.id.bank_button:
			intent.putExtra("type", FeelIndiaDAO.POI_TYPES[7]);
			intent.putExtra("title", getString(R.string.services_bank));
			break;
		case R.id.atms_button:
			intent.putExtra("type", FeelIndiaDAO.POI_TYPES[8]);
			intent.putExtra("title", getString(R.string.services_ATMs));
			break;
		case R.id.post_button:
			intent.putExtra("type", FeelIndiaDAO.POI_TYPES[9]);
			intent.putExtra("title", getString(R.string.services_Post));
			break;
		case R.id.doctor_button:
			intent.putExtra("type", FeelIndiaDAO.POI_TYPES[10]);
			intent.putExtra("title", getString(R.string.services_doctor));
			break;
		case R.id.hospital_button:
			intent.putExtra("type", FeelIndiaDAO.POI_TYPES[11]);
			intent.putExtra("title", getString(R.string.services_hospital));
			break;
		case R.id.police_button:
			intent.putExtra("type", FeelIndiaDAO.POI_TYPES[12]);
			intent.putExtra("title", getString(R.string.services_police));
			break;
		}

		// add current location
		putCurrentPlace(intent);
		// start the activity
		startActivity(intent);
	}

	/**
	 * Put the current place object into the intent.. To pass data between
	 * activities
	 * 
	 * @param intent
	 */
	public void putCurrentPlace(Intent intent) {
		// A null intent is ignored; otherwise the place goes under the same key
		// PreFatchedDetailsActivity reads it from.
		if (intent != null) {
			intent.putExtra("FeelIndiaPlaceEntity", mCurrentPlace);
		}// end if
	}

}
