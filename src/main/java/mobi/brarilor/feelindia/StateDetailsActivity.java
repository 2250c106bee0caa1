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

import mobi.brarilor.feelindia.entities.FeelIndiaStateDetailsEntity;

/**
 * Details Activity to show the details of a state, loaded in the background,
 * with its images in a flipper.
 * 
 */
public class StateDetailsActivity extends FICommonActivity {
	protected final String TAG = StateDetailsActivity.class.getSimpleName();
	Context mContext;
	// Dashboard button progressbar
	ProgressBar mDashBoardItemsProgressBar;
	private FeelIndiaStateDetailsEntity mCurrentState;
	protected ViewFlipper mViewFlipper;
	/**
	 * Set from the stateid extra, -1 when the caller sent none, and that value goes to the DAO
	 * lookup unchanged.
	 */
	int stateId = 0;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_state_details);
		mContext = this;
		mDashBoardItemsProgressBar = (ProgressBar) findViewById(R.id.dashboard_items_progress);
		mViewFlipper = (ViewFlipper) findViewById(R.id.content_viewflipper);

		stateId = getIntent().getIntExtra("stateid", -1);

		// The state lookup runs off the UI thread; the content stays hidden behind the spinner
		// until onPostExecute.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected void onPreExecute() {
				mDashBoardItemsProgressBar.setVisibility(View.VISIBLE);
				findViewById(R.id.content_parent).setVisibility(View.GONE);
			}

			@Override
			protected Void doInBackground(Void... params) {
				// Written on the worker thread and read in onPostExecute, which runs on the UI
				// thread after this returns.
				mCurrentState = FeelIndiaDAO.getStateDetail(stateId,
						StateDetailsActivity.this);
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				Log.d(TAG, "I AM IN ONPOSTEXECUTE");
				// A null result shows the no-data message and closes the screen instead of
				// revealing empty content.
				if (mCurrentState != null) {
					mDashBoardItemsProgressBar.setVisibility(View.GONE);
					findViewById(R.id.content_parent).setVisibility(
							View.VISIBLE);
					setTitle(mCurrentState.getStateName());

					String[] mImagesUrlStrings = mCurrentState.getImages();
					SmartImageButton currentSmartImageButton = null;
					// One button per image URL, added in array order, so flipper child i shows
					// image i.
					for (String currentImageUrl : mImagesUrlStrings) {
						currentSmartImageButton = new SmartImageButton(mContext);
						currentSmartImageButton.setImageUrl(currentImageUrl);
						currentSmartImageButton.setBackgroundColor(Color.TRANSPARENT);
						mViewFlipper.addView(currentSmartImageButton);
					}// end for
				} else {
					FeelIndiaDAO.ShowLongMessage(StateDetailsActivity.this,
							getString(R.string.nodata));
					finish();
				}// end else
			}
		}.execute((Void) null);
	}

	/**
	 * Called when the button is pressed, see the layout XML file
	 * 
	 * @param v
	 *            View calling this method
	 */
	public void knowClick(View v) {
		// Until the background load completes mCurrentState is null, and PreFatchedDetailsActivity
		// then shows the no-data message and finishes.
		Intent intent = new Intent(mContext, PreFatchedDetailsActivity.class);
		intent.putExtra("pageid", FeelIndiaDAO.CALL_KNOW_BEFORE);

		// Current state .. to pass all it data for later use
		intent.putExtra("FeelIndiaStateDetailsEntity", mCurrentState);

		startActivity(intent);
	}

	public void bestStateClick(View v) {
		Intent intent = new Intent(mContext, FeelIndiaListActivity.class);
		// Page ids 91 and 92 go to the list activity here; 92 selects emergency contacts only in
		// PreFatchedDetailsActivity.
		intent.putExtra("pageid", FeelIndiaDAO.CALL_BEST_OF_STATE);
		intent.putExtra("FeelIndiaStateDetailsEntity", mCurrentState);

		intent.putExtra("stateid", stateId);

		startActivity(intent);
	}

	public void tourismAttractionsClick(View v) {
		Intent intent = new Intent(mContext, FeelIndiaListActivity.class);
		intent.putExtra("pageid", FeelIndiaDAO.CALL_TOURISM_ATTRACTIONS);
		intent.putExtra("FeelIndiaStateDetailsEntity", mCurrentState);

		intent.putExtra("stateid", stateId);

		startActivity(intent);
	}

	/**
	 * Show on Map All Tourist Attractions (Places) in the current state
	 * 
	 * @param v
	 */
	public void stateTourMapClick(View v) {

		// Checked here because the title needs the state name; without data only a message is
		// shown and no map opens.
		if (mCurrentState != null) {

			Intent intent = new Intent(mContext, MultiMapActivity.class);
			intent.putExtra("title", "Tourism Map - "
					+ mCurrentState.getStateName());
			intent.putExtra("stateid", stateId);
			intent.putExtra("type", "TM");
			startActivity(intent);

		} else {
			// No data found show warning
			FeelIndiaDAO.ShowLongMessage(StateDetailsActivity.this,
					getString(R.string.nodata));
		}

	}

	public void emergencyClick(View v) {
		Intent intent = new Intent(mContext, PreFatchedDetailsActivity.class);
		// Page 92 here selects the emergency contacts page of PreFatchedDetailsActivity.
		intent.putExtra("pageid", 92);

		// Current state .. to pass all it data for later use
		intent.putExtra("FeelIndiaStateDetailsEntity", mCurrentState);

		startActivity(intent);
	}

	public void travelLinkageClick(View v) {
		Intent intent = new Intent(mContext, PreFatchedDetailsActivity.class);
		intent.putExtra("pageid", 93);

		// Current state .. to pass all it data for later use
		intent.putExtra("FeelIndiaStateDetailsEntity", mCurrentState);

		startActivity(intent);
	}

	public void seasonWeatherClick(View v) {
		Intent intent = new Intent(mContext, PreFatchedDetailsActivity.class);
		intent.putExtra("pageid", 94);
		// Current state .. to pass all it data for later use
		intent.putExtra("FeelIndiaStateDetailsEntity", mCurrentState);
		startActivity(intent);
	}

	public void artCraftClick(View v) {
		Intent intent = new Intent(mContext, PreFatchedDetailsActivity.class);
		intent.putExtra("pageid", 95);
		// Current state .. to pass all it data for later use
		intent.putExtra("FeelIndiaStateDetailsEntity", mCurrentState);
		startActivity(intent);
	}

	public void foodClick(View v) {
		Intent intent = new Intent(mContext, PreFatchedDetailsActivity.class);
		intent.putExtra("pageid", 96);
		// Current state .. to pass all it data for later use
		intent.putExtra("FeelIndiaStateDetailsEntity", mCurrentState);
		startActivity(intent);
	}

	public void danceMusicClick(View v) {
		Intent intent = new Intent(mContext, PreFatchedDetailsActivity.class);
		intent.putExtra("pageid", 97);
		// Current state .. to pass all it data for later use
		intent.putExtra("FeelIndiaStateDetailsEntity", mCurrentState);
		startActivity(intent);
	}

	public void fairsFestivalsClick(View v) {
		Intent intent = new Intent(mContext, PreFatchedDetailsActivity.class);
		intent.putExtra("pageid", 98);
		// Current state .. to pass all it data for later use
		intent.putExtra("FeelIndiaStateDetailsEntity", mCurrentState);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void ShareIt(View v) {
		// getChildAt returns null when no images were added, for example before loading finishes,
		// so sharing is skipped.
		SmartImageButton currentImage = (SmartImageButton) mViewFlipper
				.getChildAt(mViewFlipper.getDisplayedChild());
		if (currentImage != null) {
			FeelIndiaDAO.initShareIntent(StateDetailsActivity.this,
					getmTitle(), currentImage);
		}// end if
	}
}
