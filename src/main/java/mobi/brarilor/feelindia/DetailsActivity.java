/*
 * Screen that shows an HTML page from FeelIndiaDAO.getMap in a transparent WebView. The page id
 * comes from the intent and the data loads on a background thread; onPostExecute sets the title
 * and loads the HTML, and the WebViewClient hides the progress bar once the page finishes.
 */
package mobi.brarilor.feelindia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import mobi.brarilor.feelindia.entities.FeelIndiaDataEntity;

public class DetailsActivity extends FICommonActivity {

	private Context mContext;
	protected ProgressBar mProgressBar;
	protected WebView mContentWebView;
	final protected String TAG = DetailsActivity.class.getSimpleName();
	int pageid;

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);

		mContext = this;
		mProgressBar = (ProgressBar) findViewById(R.id.content_progressbar);
		mContentWebView = (WebView) findViewById(R.id.content_webview);
		mContentWebView.setBackgroundColor(Color.TRANSPARENT);
		if (Build.VERSION.SDK_INT > 10) {
			mContentWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
		}
		// Every link opens inside this same WebView, since returning true marks the URL as handled
		// after loading it here.
		mContentWebView.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				mProgressBar.setVisibility(View.GONE);
			}
		});
		// Without a "pageid" extra the id defaults to 69.
		pageid = getIntent().getIntExtra("pageid", 69);
		new AsyncTask<Void, Void, FeelIndiaDataEntity>() {

			@Override
			protected void onPreExecute() {
				mProgressBar.setVisibility(View.VISIBLE);
			}

			@Override
			protected FeelIndiaDataEntity doInBackground(Void... params) {
				return FeelIndiaDAO.getMap(pageid, DetailsActivity.this);
			}

			@Override
			protected void onPostExecute(FeelIndiaDataEntity result) {
				Log.d(TAG, "I AM IN ONPOSTEXECUTE");
				if (result != null) {
					setTitle(result.getTitle());
					// Zoom controls are turned on only for ids 69 and 67, which includes the
					// default id.
					if (pageid == 69 || pageid == 67) {
						WebSettings settings = mContentWebView.getSettings();
						settings.setBuiltInZoomControls(true);
						settings.setSupportZoom(true);
					}
					mContentWebView.loadDataWithBaseURL(null, result.getHTMLContent(), "text/html", "utf-8", null);
				} else {
					// A null result hides the progress bar, shows the unavailable message and
					// closes the screen.
					mProgressBar.setVisibility(View.GONE);
					FeelIndiaDAO.ShowLongMessage(DetailsActivity.this, getString(R.string.ServiceUnavailable));
					finish();
				}
			}
		}.execute((Void) null);
	}
}
