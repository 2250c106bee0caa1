/*
 * Screen that pages through tourism circuits: circuits load through FeelIndiaDAO on a background
 * thread. On success a ViewPager gets an adapter that makes one CircuitFragment per circuit, and a
 * circle indicator is bound to it. A null result shows the unavailable message and closes the
 * screen.
 */
package mobi.brarilor.feelindia;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.IconPagerAdapter;
import com.viewpagerindicator.PageIndicator;

import mobi.brarilor.feelindia.entities.FeelIndiaCircuitEntity;

public class CircuitsActivity extends FICommonFragmentActivity {
	PageIndicator mIndicator;
	ViewPager mPager;
	MyPageAdaptor mAdapter;
	ProgressBar mProgressBar;
	/**
	 * Filled by the background load; the adapter indexes into it, so it must be set before the
	 * adapter exists.
	 */
	private FeelIndiaCircuitEntity[] mCircuits;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circuits);
		mPager = (ViewPager) findViewById(R.id.pager);
		mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
		mProgressBar = (ProgressBar) findViewById(R.id.items_progress);
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected void onPreExecute() {
				mProgressBar.setVisibility(View.VISIBLE);
			}

			@Override
			protected Void doInBackground(Void... params) {
				mCircuits = FeelIndiaDAO.getCircuits(CircuitsActivity.this);
				return null;
			}
			
			@Override
			protected void onPostExecute(Void result) {
				if (mCircuits != null) {
					setTitle("Tourism Circuits");
					// The adapter is made only here, after mCircuits is known to be non-null,
					// because getCount and getItem read the array directly.
					mAdapter = new MyPageAdaptor(getSupportFragmentManager());
					mPager.setAdapter(mAdapter);
					// The indicator needs the pager to already have an adapter, so this call must
					// follow setAdapter.
					mIndicator.setViewPager(mPager);
					mProgressBar.setVisibility(View.GONE);
				} else {
					mProgressBar.setVisibility(View.GONE);
					FeelIndiaDAO.ShowLongMessage(CircuitsActivity.this, getString(R.string.ServiceUnavailable));
					finish();
				}
			}
		}.execute((Void) null);
	}

	class MyPageAdaptor extends FragmentPagerAdapter implements IconPagerAdapter {

		public MyPageAdaptor(FragmentManager fm) {
			super(fm);
		}

		/**
		 * Returns 0 for every page, so no page has an icon.
		 */
		public int getIconResId(int index) {
			return 0;

		}

		@Override
		public Fragment getItem(int position) {
			// FragmentPagerAdapter calls this only for positions without a stored fragment.
			// Restored fragments come back through the empty constructor, with their circuit in
			// the arguments.
			return new CircuitFragment(mCircuits[position]);
		}

		@Override
		public int getCount() {
			// An empty array gives zero pages.
			return mCircuits.length;
		}
	}

	/**
	 * Titles go to the custom action bar text view instead of the window title.
	 */
	public void setTitle(CharSequence title) {
		((TextView) findViewById(R.id.actionbar_title)).setText(title);
	}

	@Override
	public void setTitle(int title) {
		((TextView) findViewById(R.id.actionbar_title)).setText(title);
	}

	public void backClick(View v) {
		finish();
	}

	protected void onDestroy() {
		super.onDestroy();
	};
}
