/*
 * Screen that fetches a JSON page and shows its HTML as styled text in a TextView. onCreate takes
 * a full URL from the "url" extra or builds one from the "pageid" extra, then runs the field
 * AsyncTask. The task's background step calls FeelIndiaDAO.callWebService, and its onPostExecute
 * parses the JSON and fills the title and text.
 */
package mobi.brarilor.feelindia;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailsActivity2 extends Activity {
	protected TextView mTitleTextView;
	protected TextView mContentTextView;
	protected ProgressBar mProgressBar;
	private final String COMMON_URL_STRING = "http://content-service.example/app/getpagedetail/appid/fi/id/";
	/**
	 * Set by setProgressBarVisibility to mirror whether the progress bar is shown.
	 */
	private boolean isInProgress = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details2);
		mTitleTextView = (TextView) findViewById(R.id.actionbar_title);
		mProgressBar = (ProgressBar) findViewById(R.id.content_progressbar);
		mContentTextView = (TextView) findViewById(R.id.content_textview);
		mContentTextView.setBackgroundColor(Color.TRANSPARENT);
		String mPageUrlString = getIntent().getStringExtra("url");
		int mPageId = getIntent().getIntExtra("pageid", -1);
		// The "url" extra wins over "pageid"; with neither, nothing is fetched and the progress
		// bar is never shown.
		if (mPageUrlString != null) {
			backProcessAsyncTask.execute(mPageUrlString);
		} else if (mPageId != -1) {
			// The id is appended as text, so pageid 12 adds "12" to the end of the base URL.
			backProcessAsyncTask.execute(COMMON_URL_STRING + mPageId);
		}
	}

	/**
	 * One task instance per activity; an AsyncTask runs only once, so this field must not be
	 * executed a second time.
	 */
	AsyncTask<String, Void, String> backProcessAsyncTask = new AsyncTask<String, Void, String>() {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			setProgressBarVisibility(View.VISIBLE);
		}

		@Override
		protected String doInBackground(String... params) {
			return (String) FeelIndiaDAO.callWebService(params[0], DetailsActivity2.this);
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				// The response must be JSON with "Title" and "HTMLContent". A parse error or a
				// missing key shows the no-data message and closes the screen.
				JSONObject mResultJsonObject = new JSONObject(result);
				setTitle((String) mResultJsonObject.get("Title"));
				mContentTextView.setText(Html.fromHtml((String) mResultJsonObject.get("HTMLContent")));
				mContentTextView.setBackgroundColor(Color.TRANSPARENT);
				mContentTextView.setBackgroundResource(android.R.color.transparent);
			} catch (JSONException e) {
				e.printStackTrace();
				FeelIndiaDAO.ShowLongMessage(DetailsActivity2.this, getString(R.string.nodata));
				finish();
			}
			// Runs after both success and the parse-error path, so the progress bar is hidden
			// either way.
			setProgressBarVisibility(View.GONE);
		}

	};

	public void setTitle(CharSequence title) {
		mTitleTextView.setText(title);
	}

	@Override
	public void setTitle(int title) {
		mTitleTextView.setText(title);
	}

	public void backClick(View v) {
		finish();
	}

	private void setProgressBarVisibility(int visibility) {
		if (visibility == View.VISIBLE) {
			isInProgress = true;
		} else {
			isInProgress = false;
		}
		mProgressBar.setVisibility(visibility);
	}
}
