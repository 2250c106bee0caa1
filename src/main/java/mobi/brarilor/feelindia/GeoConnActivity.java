/*
 * Acts as a hub for three connectivity maps and uses the FeelIndiaDataEntity extra only for its
 * title. The road and air handlers open DetailsActivity with fixed page ids, 67 and 69. The
 * railway handler forwards this screen's own page id and entity to PreFatchedDetailsActivity.
 */
package mobi.brarilor.feelindia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

import mobi.brarilor.feelindia.entities.FeelIndiaDataEntity;

public class GeoConnActivity extends FICommonActivity {
	private FeelIndiaDataEntity mCurrentPage;
	private int pageId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_geo_conn);
		// Get Page id Intent
		pageId = getIntent().getIntExtra("pageid", 3);

		// Get Json Map data
		Serializable mObject = getIntent().getSerializableExtra(
				"FeelIndiaDataEntity");
		if (mObject != null && mObject instanceof FeelIndiaDataEntity) {
			mCurrentPage = (FeelIndiaDataEntity) mObject;
		}

		// Without an entity, the title is left at its default.
		if (mCurrentPage != null) {
			setTitle(mCurrentPage.getTitle());
		}
	}

	public void RoadMapClick(View v) {
		Intent mRoadMapIntent = new Intent(GeoConnActivity.this,
				DetailsActivity.class);
		mRoadMapIntent.putExtra("pageid", 67);
		startActivity(mRoadMapIntent);
	}

	public void RailwayMapClick(View v) {
		Intent mRailMapIntent = new Intent(GeoConnActivity.this,
				PreFatchedDetailsActivity.class);
		mRailMapIntent.putExtra("pageid", pageId);
		// mCurrentPage may be null here and is forwarded as it is.
		mRailMapIntent.putExtra("FeelIndiaDataEntity", mCurrentPage);
		startActivity(mRailMapIntent);
	}

	public void AirMapClick(View v) {
		Intent mAirMapIntent = new Intent(GeoConnActivity.this,
				DetailsActivity.class);
		mAirMapIntent.putExtra("pageid", 69);
		startActivity(mAirMapIntent);
	}
}
