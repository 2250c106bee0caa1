/*
 * Base activity whose post-create step passes the layout's adView_include view to
 * FeelIndiaDAO.LoadAd, and which shows titles in the layout's actionbar_title TextView instead of
 * the window title.
 */
package mobi.brarilor.feelindia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

@SuppressWarnings("deprecation")
public class FICommonActivity extends Activity
{

	/**
	 * Holds the last non-null CharSequence title; setTitle(int) does not update it, so getmTitle
	 * keeps returning the earlier text.
	 */
	String mTitle = "";

	@Override
	protected void onPostCreate(Bundle savedInstanceState)
	{
		FeelIndiaDAO.LoadAd(findViewById(R.id.adView_include));
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void setTitle(CharSequence title)
	{
		if (title != null)
			mTitle = title.toString();

		((TextView) findViewById(R.id.actionbar_title)).setText(title);
	}

	@Override
	public void setTitle(int titleId)
	{
		((TextView) findViewById(R.id.actionbar_title)).setText(titleId);
	}

	public void backClick(View aView)
	{
		finish();
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
		System.out.println("Low memory fired...");
		System.gc();
	}

	public String getmTitle()
	{
		return mTitle;
	}
}
