/*
 * Shows one page of already-fetched HTML in a WebView, choosing the text by the "pageid" extra and
 * taking it from whichever place, state or data entity the launching intent carried. onCreate
 * reads the three entities, sets up the WebView and its client, and then a switch picks the title
 * and HTML. Any chosen case whose entity is missing goes to showNodata, which hides the spinner,
 * shows a message and closes the activity. The progress bar is shown at start and hidden either
 * when the page finishes loading or by showNodata.
 */
package mobi.brarilor.feelindia;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import java.io.Serializable;

import mobi.brarilor.feelindia.entities.FeelIndiaDataEntity;
import mobi.brarilor.feelindia.entities.FeelIndiaPlaceEntity;
import mobi.brarilor.feelindia.entities.FeelIndiaStateDetailsEntity;

/**
 * Prefetched details Activity .. all in one
 * 
 */
public class PreFatchedDetailsActivity extends FICommonActivity {
	private final String TAG = PreFatchedDetailsActivity.class.getSimpleName();

	/**
	 * Each of these stays null unless the intent carried an extra of the matching type under its
	 * key, and the switch cases test them for null before use.
	 */
	private FeelIndiaPlaceEntity mCurrentPlace;
	private FeelIndiaStateDetailsEntity mCurrentState;
	private FeelIndiaDataEntity mCurrentPage;
	protected WebView mContentWebView;
	protected ProgressBar mProgressBar;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);
		// The spinner stays visible until onPageFinished or showNodata hides it.
		mProgressBar = (ProgressBar) findViewById(R.id.content_progressbar);
		mProgressBar.setVisibility(View.VISIBLE);

		// check for data objects
		// check Place data
		Serializable placeObject = getIntent().getSerializableExtra(
				"FeelIndiaPlaceEntity");
		if (placeObject != null && placeObject instanceof FeelIndiaPlaceEntity) {
			mCurrentPlace = (FeelIndiaPlaceEntity) placeObject;
		}
		// check State data
		Serializable stateObject = getIntent().getSerializableExtra(
				"FeelIndiaStateDetailsEntity");
		if (stateObject != null
				&& stateObject instanceof FeelIndiaStateDetailsEntity) {
			mCurrentState = (FeelIndiaStateDetailsEntity) stateObject;
		}
		// check data object
		Serializable dataObject = getIntent().getSerializableExtra(
				"FeelIndiaDataEntity");
		if (dataObject != null && dataObject instanceof FeelIndiaDataEntity) {
			mCurrentPage = (FeelIndiaDataEntity) dataObject;
		}

		mContentWebView = (WebView) findViewById(R.id.content_webview);
		// Transparent so the layout's own background shows behind the page.
		mContentWebView.setBackgroundColor(Color.TRANSPARENT);

		// setLayerType exists only from API 11, hence the version check and the NewApi
		// suppression; on those versions the WebView renders in a software layer.
		if (Build.VERSION.SDK_INT > 10) {
			mContentWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
		}

		mContentWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links load inside this same WebView, and returning true tells the WebView the
				// host handled the URL, so it is not passed on to another app.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				if (mProgressBar != null) {
					mProgressBar.setVisibility(View.GONE);
				}
			}
		});

		// This page ID should send from previous activity
		int pageId = getIntent().getIntExtra("pageid", -1);
		// Java routes any id without its own label to default even though default sits mid-switch,
		// and default's break keeps it from running on into case -2.
		switch (pageId) {
		case 2:
			// zoomable page, then shown like any other data page
			WebSettings settings = mContentWebView.getSettings();
			// Only id 2 reaches these settings, so pinch and on-screen zoom are enabled for that
			// page alone before it falls through into default.
			settings.setBuiltInZoomControls(true);
			settings.setSupportZoom(true);

		default:
			if (mCurrentPage != null) {
				setTitle(mCurrentPage.getTitle());
				String content = mCurrentPage.getHTMLContent();
				mContentWebView.loadDataWithBaseURL(null, content, "text/html",
						"utf-8", null);
			} else {
				showNodata();
			}

			break;
		/*
		 * Places ids
		 */
		case -2:
			// Place ids -2 to -4 take their title and HTML from mCurrentPlace.
			if (mCurrentPlace != null) {
				setTitle(R.string.at_a_glance);
				mContentWebView.loadDataWithBaseURL(null,
						mCurrentPlace.getAt_Glance(), "text/html", "utf-8",
						null);
			} else {
				showNodata();
			}
			break;
		case -3:
			if (mCurrentPlace != null) {
				setTitle(R.string.how_to_reach);
				mContentWebView.loadDataWithBaseURL(null,
						mCurrentPlace.getHow_To_Reach(), "text/html", "utf-8",
						null);
			} else {
				showNodata();
			}
			break;

		case -4:
			if (mCurrentPlace != null) {
				setTitle(R.string.nearby_attractions);
				mContentWebView.loadData(mCurrentPlace.getAttraction(),
						"text/html", "utf-8");
			} else {
				showNodata();
			}
			break;

		/*
		 * States ids
		 */
		case FeelIndiaDAO.CALL_KNOW_BEFORE:

			// State ids read from mCurrentState; since CALL_KNOW_BEFORE is a case label it must be
			// a constant distinct from 92 to 98 and every other label.
			if (mCurrentState != null) {
				setTitle(R.string.state_know);
				mContentWebView.loadData(mCurrentState.getKnow_Before_You_Go(),
						"text/html", "utf-8");
			} else {
				showNodata();
			}
			break;

		case 92:

			if (mCurrentState != null) {
				setTitle(R.string.state_emergency);
				mContentWebView.loadData(mCurrentState.getEmergency_Contacts(),
						"text/html", "utf-8");
			} else {
				showNodata();
			}
			break;

		case 93:

			if (mCurrentState != null) {
				setTitle(R.string.state_travel_linkage);
				mContentWebView.loadData(
						mCurrentState.getImportant_Address_Contacts(),
						"text/html", "utf-8");
			} else {
				showNodata();
			}
			break;
		case 94:

			if (mCurrentState != null) {
				setTitle(R.string.state_season_weather);
				mContentWebView.loadData(mCurrentState.getSeason_Weather(),
						"text/html", "utf-8");
			} else {
				showNodata();
			}
			break;

		case 95:

			if (mCurrentState != null) {
				setTitle(R.string.state_art);
				mContentWebView.loadData(mCurrentState.getArt_Craft_Clothes(),
						"text/html", "utf-8");
			} else {
				showNodata();
			}
			break;

		case 96:

			if (mCurrentState != null) {
				setTitle(R.string.state_food);
				mContentWebView.loadData(mCurrentState.getFood_Flavors(),
						"text/html", "utf-8");
			} else {
				showNodata();
			}
			break;

		case 97:

			if (mCurrentState != null) {
				setTitle(R.string.state_dance_music);
				mContentWebView.loadData(mCurrentState.getDance_Music(),
						"text/html", "utf-8");
			} else {
				showNodata();
			}
			break;
		case 98:

			if (mCurrentState != null) {
				setTitle(R.string.state_fairs_festivals);
				mContentWebView.loadData(mCurrentState.getFairs_Festival(),
						"text/html", "utf-8");
			} else {
				showNodata();
			}
			break;
		}// end switch

	}

	/**
	 * Called from onCreate when the needed entity is missing; finish() closes the activity so an
	 * empty page is not left on screen.
	 */
	public void showNodata() {
		if (mProgressBar != null) {
			mProgressBar.setVisibility(View.GONE);
		}
		FeelIndiaDAO.ShowLongMessage(PreFatchedDetailsActivity.this,
				getString(R.string.nodata));
		finish();
	}

}
