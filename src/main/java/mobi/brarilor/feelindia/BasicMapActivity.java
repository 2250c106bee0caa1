package mobi.brarilor.feelindia;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.Serializable;

import mobi.brarilor.feelindia.entities.FeelIndiaPlaceEntity;

public class BasicMapActivity extends FICommonFragmentActivity {
	private GoogleMap mMap;
	private FeelIndiaPlaceEntity mCurrentPlace;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.basic_demo);
		// If the extra is missing or of another type, mCurrentPlace stays null, and neither a
		// title nor a marker is set.
		Serializable mObject = getIntent().getSerializableExtra("FeelIndiaPlaceEntity");
		if (mObject != null && mObject instanceof FeelIndiaPlaceEntity) {
			mCurrentPlace = (FeelIndiaPlaceEntity) mObject;
		}
		if (mCurrentPlace != null) {
			setTitle(mCurrentPlace.getName());
		}
		setUpMapIfNeeded();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// getMap can return null, so setup is retried on each resume. Once mMap is set, later
		// calls do nothing.
		setUpMapIfNeeded();
	}

	private void setUpMapIfNeeded() {
		// Do a null check to confirm that we have not already instantiated the
		// map.
		if (mMap == null) {
			mMap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
			// Check if we were successful in obtaining the map.
			if (mMap != null) {
				setUpMap();
			}
		}
	}

	private void setUpMap() {
		if (mCurrentPlace != null) {
			// getLatLong must hold "lat,lon". Degree signs and every N and E are stripped and each
			// part is parsed whole, e.g. "28.6139°N,77.2090°E" gives 28.6139 and 77.209. With no
			// comma this throws.
			String[] mLatLonString = mCurrentPlace.getLatLong().replaceAll("°", "").replaceAll("N", "").replaceAll("E", "").split(",");
			double latitude = Double.parseDouble(mLatLonString[0]);
			double longitude = Double.parseDouble(mLatLonString[1]);
			mMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).title(mCurrentPlace.getName())
					.snippet(mCurrentPlace.getDistrict()));
			CameraUpdate update = CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude));
			mMap.moveCamera(update);
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		((TextView) findViewById(R.id.actionbar_title)).setText(title);
	}

	@Override
	public void setTitle(int titleId) {
		((TextView) findViewById(R.id.actionbar_title)).setText(titleId);
	}

	public void backClick(View v) {
		finish();
	}
}
