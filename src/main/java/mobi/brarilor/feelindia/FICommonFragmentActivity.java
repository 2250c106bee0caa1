package mobi.brarilor.feelindia;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * This class is used to instantiate Adsense common view across screens
 * everyScreen Means this code for screen desinged using v4 Support supoort
 * libray
 */
@SuppressWarnings("deprecation")
public class FICommonFragmentActivity extends FragmentActivity {

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		// Runs after the subclass onCreate has set the content view, so the shared ad include is
		// already in the layout.
		FeelIndiaDAO.LoadAd(findViewById(R.id.adView_include));
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		System.out.println("Low memory fired...");
		System.gc();
	}

}
