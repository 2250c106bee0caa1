/*
 * Dashboard activity that shows a splash and a progress bar, loads the main pages through
 * FeelIndiaDAO on a background task, and then fills a grid with one image button per page. Each
 * button's tag is the page ID, which onClick reads back both to pick the target screen and as the
 * key into the loaded page map, passing that page's entity along. If loading fails, the activity
 * closes, either after a no-internet alert is dismissed or after a no-data message.
 */
package mobi.brarilor.feelindia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.loopj.android.image.SmartImageButton;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import mobi.brarilor.feelindia.entities.FeelIndiaDataEntity;

public class FeelIndiaActivity extends FICommonActivity implements View.OnClickListener
{

	protected final String												TAG				= FeelIndiaActivity.class
																								.getSimpleName();

	GridLayout                                                          dashBoardItemsGridLayout;
	ProgressBar                                                         mDashBoardItemsProgressBar;
	ImageView                                                           mSplashImage;
	private Activity													mContext;
	private LinkedHashMap<Integer, FeelIndiaDataEntity>					mAllGSONPagesKV;

	Animation															hideAnimation;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dashboard);
		// Stores the screen density on FeelIndiaDAO so that other code can convert sizes through
		// it.
		FeelIndiaDAO.scale = getResources().getDisplayMetrics().density;
		mContext = this;

		dashBoardItemsGridLayout = (GridLayout) findViewById(R.id.dashboard_items_parent);
		mDashBoardItemsProgressBar = (ProgressBar) findViewById(R.id.dashboard_items_progress);
		mSplashImage = (ImageView) findViewById(R.id.dashboard_splash);
		hideAnimation = AnimationUtils.loadAnimation(this, R.anim.reversealpha);
		// The listener makes the splash visible while the fade runs and GONE when it ends; both
		// the timer and onPostExecute rely on that GONE state to avoid attaching the fade twice.
		hideAnimation.setAnimationListener(new Animation.AnimationListener()
		{

			public void onAnimationStart(Animation animation)
			{
				mSplashImage.setVisibility(View.VISIBLE);
			}

			public void onAnimationRepeat(Animation animation)
			{
			}

			public void onAnimationEnd(Animation animation)
			{
				mSplashImage.setVisibility(View.GONE);
			}
		});

		// After 4000 ms the splash fades if it is still showing, even when loading is slow.
		// TimerTask runs off the UI thread, hence runOnUiThread. Its one run then ends the timer.
		final Timer t = new Timer();
		t.schedule(new TimerTask()
		{
			public void run()
			{
				t.cancel();
				runOnUiThread(new Runnable()
				{

					public void run()
					{
						if (mSplashImage.getVisibility() == View.VISIBLE)
							mSplashImage.setAnimation(hideAnimation);
					}
				});
			}
		}, 4000);
		new AsyncTask<Void, Void, String>()
		{
			protected void onPreExecute()
			{
				mSplashImage.setVisibility(View.VISIBLE);
				mDashBoardItemsProgressBar.setVisibility(View.VISIBLE);
			};

			protected String doInBackground(Void... params)
			{

				// Runs off the UI thread; the field written here is later read in onPostExecute
				// and in every onClick.
				mAllGSONPagesKV = FeelIndiaDAO.getMainPages(FeelIndiaActivity.this);

				// A non-null map gives SUCCESS; a null map gives NET_ERROR when no network is
				// active, and DATA_ERROR otherwise.
				return (mAllGSONPagesKV != null ? FeelIndiaDAO.SUCCESS : (!FeelIndia.isNetworkAvailable() ? FeelIndiaDAO.NET_ERROR : FeelIndiaDAO.DATA_ERROR));
			}

			@SuppressWarnings("deprecation")
			@SuppressLint("NewApi")
			protected void onPostExecute(String result)
			{
				// Also attaches the fade here, so a fast load hides the splash before the 4000 ms
				// timer fires.
				if (mSplashImage.getVisibility() == View.VISIBLE)
					mSplashImage.setAnimation(hideAnimation);

				if (result.equalsIgnoreCase(FeelIndiaDAO.SUCCESS))
				{
					SmartImageButton currentSmartImageButton;
					Log.d(TAG, "I AM IN ONPOSTEXECUTE");
					mDashBoardItemsProgressBar.setVisibility(View.GONE);

					DisplayMetrics displayMatrix = mContext.getResources().getDisplayMetrics();

					// Each button is a quarter of the screen height and a third of the grid width;
					// for example, a 1920 px screen and a 1080 px grid give 480 px high by 360 px
					// wide buttons, three to a row if the grid has three columns.
					int height = displayMatrix.heightPixels / 4;
					int width = (dashBoardItemsGridLayout.getWidth() / 3);

					for (Map.Entry<Integer, FeelIndiaDataEntity> currentData : mAllGSONPagesKV.entrySet())
					{
						currentSmartImageButton = new SmartImageButton(mContext);
						GridLayout.LayoutParams params = new GridLayout.LayoutParams();
						params.width = width;
						params.height = height;
						currentSmartImageButton.setLayoutParams(params);
						currentSmartImageButton.setBackgroundResource(R.drawable.selectable_background);
						dashBoardItemsGridLayout.addView(currentSmartImageButton);
						currentSmartImageButton.setImageUrl(currentData.getValue().getImage());
						// The cast holds because this activity implements View.OnClickListener, so
						// all buttons share onClick.
						currentSmartImageButton.setOnClickListener((View.OnClickListener) mContext);
						// The page ID stored as the tag is what onClick unboxes to route the click
						// and to look the entity up again.
						currentSmartImageButton.setTag(currentData.getValue().getID());
					}
				}
				else if (result.equalsIgnoreCase(FeelIndiaDAO.NET_ERROR))
				{
					// Dismissing the no-internet alert also closes the activity, since the
					// dashboard has nothing to show.
					AlertDialog mAlertDialog = FeelIndiaDAO.AlertInternet(FeelIndiaActivity.this);
					mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
					{
						@Override
						public void onDismiss(DialogInterface dialog)
						{
							finish();
						}
					});
					mAlertDialog.show();

				}
				else
				{
					// Data failed although a network exists; the activity shows the nodata string
					// and closes.
					FeelIndiaDAO.ShowLongMessage(FeelIndiaActivity.this, getString(R.string.nodata));
					finish();
				}
			};
		}.execute((Void) null);
	}

	@Override
	public void onClick(View aView)
	{
		Intent mIntent;
		// The tag is always an Integer page ID set in onPostExecute; the case labels are
		// FeelIndiaDAO's page constants.
		int index = (Integer) aView.getTag();
		switch (index)
		{
			case FeelIndiaDAO.CALL_GEO_CONN:
				mIntent = new Intent(mContext, GeoConnActivity.class);
				mIntent.putExtra("pageid", index);
				break;
			case FeelIndiaDAO.CALL_FAIR_FEST:
			case FeelIndiaDAO.CALL_BEST_OF_INDIA:
			case FeelIndiaDAO.CALL_UNESCO:
				mIntent = new Intent(mContext, FeelIndiaListActivity.class);
				mIntent.putExtra("pageid", index);
				break;
			// Quick search and find distance get no pageid extra, unlike the other routes.
			case FeelIndiaDAO.CALL_QUICK_SEARCH:
				mIntent = new Intent(mContext, QuickSearchActivity.class);
				break;
			case FeelIndiaDAO.CALL_TOURIST_ATTRACTIONS:
				mIntent = new Intent(mContext, TouristAttractionsActivity.class);
				mIntent.putExtra("pageid", index);
				break;
			case FeelIndiaDAO.CALL_FIND_DISTANCE:
				mIntent = new Intent(mContext, MakeMyRouteActivity.class);
				break;
			// Any ID that matches no constant opens the prefetched details screen with its pageid.
			default:
			{
				mIntent = new Intent(mContext, PreFatchedDetailsActivity.class);
				mIntent.putExtra("pageid", index);
			}
				break;
		}

		// Every route, including the default, receives the entity stored under this ID.
		mIntent.putExtra("FeelIndiaDataEntity", mAllGSONPagesKV.get(index));
		startActivity(mIntent);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
		System.out.println("Low memory fired...");
		System.gc();
	}

}
