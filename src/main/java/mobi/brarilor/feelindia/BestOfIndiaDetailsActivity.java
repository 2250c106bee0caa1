/*
 * Detail screen for one place: it reads the place id from the launching intent, loads the place
 * through FeelIndiaDAO on a background thread, then fills a ViewFlipper with one SmartImageButton
 * per image URL. The click handlers open other screens, and each passes the loaded place as the
 * serializable "FeelIndiaPlaceEntity" extra; the ones opening PreFatchedDetailsActivity also pass
 * a negative pageid. ShareIt shares the image currently shown in the flipper.
 */
package mobi.brarilor.feelindia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import com.loopj.android.image.SmartImageButton;

import mobi.brarilor.feelindia.entities.FeelIndiaPlaceEntity;

public class BestOfIndiaDetailsActivity extends FICommonActivity {
	Context mContext;
	final protected String TAG = BestOfIndiaDetailsActivity.class.getSimpleName();
	/**
	 * Holds -1 when the intent has no "placeId" extra, and that value is still passed to the DAO.
	 */
	int placeId = 0;
	/**
	 * Written in doInBackground and read in onPostExecute; it stays null until the load ends, so a
	 * click handler run earlier passes a null extra.
	 */
	private FeelIndiaPlaceEntity mCurrentPlace;
	ProgressBar mDashBoardItemsProgressBar;
	protected ViewFlipper mViewFlipper;

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_boi_details);
		mContext = this;
		mDashBoardItemsProgressBar = (ProgressBar) findViewById(R.id.dashboard_items_progress);
		mViewFlipper = (ViewFlipper) findViewById(R.id.content_viewflipper);
		placeId = getIntent().getIntExtra("placeId", -1);
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected void onPreExecute() {
				// The content stays hidden until a place arrives, so only the progress bar shows
				// while loading.
				mDashBoardItemsProgressBar.setVisibility(View.VISIBLE);
				findViewById(R.id.content_parent).setVisibility(View.GONE);
			}

			@Override
			protected Void doInBackground(Void... params) {
				mCurrentPlace = FeelIndiaDAO.getPlaceDetail(placeId, BestOfIndiaDetailsActivity.this);
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				Log.d(TAG, "I AM IN ONPOSTEXECUTE");
				// A null place closes the screen with no message, leaving the progress bar as it
				// was.
				if (mCurrentPlace != null) {
					mDashBoardItemsProgressBar.setVisibility(View.GONE);
					findViewById(R.id.content_parent).setVisibility(View.VISIBLE);
					setTitle(mCurrentPlace.getName());
					String[] mImagesUrlStrings = mCurrentPlace.getImage();
					SmartImageButton currentSmartImageButton;
					// Each URL gets its own button that starts its own load, so the flipper's
					// children keep the array's order.
					for (String currentImageUrl : mImagesUrlStrings) {
						currentSmartImageButton = new SmartImageButton(mContext);
						currentSmartImageButton.setImageUrl(currentImageUrl);
						currentSmartImageButton.setBackgroundColor(Color.TRANSPARENT);
						mViewFlipper.addView(currentSmartImageButton);
					}
				} else {
					finish();
				}
			}
		}.execute((Void) null);
	}

	public void AtAGlanceClick(View v) {
		Intent intent = new Intent(mContext, PreFatchedDetailsActivity.class);
		intent.putExtra("pageid", -2);
		intent.putExtra("FeelIndiaPlaceEntity", mCurrentPlace);
		startActivity(intent);
	}

	public void HowToReachClick(View v) {
		Intent intent = new Intent(mContext, PreFatchedDetailsActivity.class);
		intent.putExtra("pageid", -3);
		intent.putExtra("FeelIndiaPlaceEntity", mCurrentPlace);
		startActivity(intent);
	}

	public void NearByAttractionsClick(View v) {
		Intent intent = new Intent(mContext, PreFatchedDetailsActivity.class);
		intent.putExtra("pageid", -4);
		intent.putExtra("FeelIndiaPlaceEntity", mCurrentPlace);
		startActivity(intent);
	}

	public void GpsMapClick(View v) {
		Intent intent = new Intent(mContext, BasicMapActivity.class);
		intent.putExtra("FeelIndiaPlaceEntity", mCurrentPlace);
		startActivity(intent);
	}

	public void PlacesOfInterestClick(View v) {
		Intent intent = new Intent(mContext, PlaceOfInterestActivity.class);
		intent.putExtra("FeelIndiaPlaceEntity", mCurrentPlace);
		startActivity(intent);
	}

	public void ServicesYouMayNeedClick(View v) {
		Intent intent = new Intent(mContext, ServicesYouMayNeedActivity.class);
		intent.putExtra("FeelIndiaPlaceEntity", mCurrentPlace);
		startActivity(intent);
	}

	protected void onDestroy() {
		super.onDestroy();
	};

	public void ShareIt(View v) {
		// The displayed child index picks the image on screen; getChildAt returns null when the
		// flipper has no children, which skips sharing.
		SmartImageButton currentImage = (SmartImageButton) mViewFlipper.getChildAt(mViewFlipper.getDisplayedChild());
		if (currentImage != null) {
			FeelIndiaDAO.initShareIntent(this, getmTitle(), currentImage);
		}
	}
}
