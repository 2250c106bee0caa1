package mobi.brarilor.feelindia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class TouristAttractionsActivity extends FICommonActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tourist_attractions);
		setTitle(R.string.tourist_attractions);
	}

	public void StateWiseClick(View v) {
		Intent intent = new Intent(this, TouristAttractionsListActivity.class);
		// The list activity receives listtype 1 for the state-wise list and 2 for the place-wise
		// one; circuit-wise browsing opens its own activity instead.
		intent.putExtra("listtype", 1);
		startActivity(intent);
	}

	public void CircuitWiseClick(View v) {
		Intent intent = new Intent(this, CircuitsActivity.class);
		startActivity(intent);
	}

	public void PlaceWiseClick(View v) {
		Intent intent = new Intent(this, TouristAttractionsListActivity.class);
		intent.putExtra("listtype", 2);
		startActivity(intent);
	}
}
