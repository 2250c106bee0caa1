/*
 * Menu screen for tourist attractions with three buttons: state-wise and place-wise open the same
 * list activity and differ only in the listtype extra, while circuit-wise opens CircuitsActivity.
 */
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
		// The list activity receives STATE_WISE here and TYPE_WISE for the place-wise list;
		// circuit-wise browsing opens its own activity instead.
		intent.putExtra("listtype", FeelIndiaDAO.STATE_WISE);
		startActivity(intent);
	}

	public void CircuitWiseClick(View v) {
		// No extras are sent; CircuitsActivity gets nothing from this screen.
		Intent intent = new Intent(this, CircuitsActivity.class);
		startActivity(intent);
	}

	public void PlaceWiseClick(View v) {
		Intent intent = new Intent(this, TouristAttractionsListActivity.class);
		// TYPE_WISE makes the same list activity show the place-wise list.
		intent.putExtra("listtype", FeelIndiaDAO.TYPE_WISE);
		startActivity(intent);
	}
}
