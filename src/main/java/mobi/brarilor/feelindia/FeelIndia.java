/*
 * Application subclass that stores the application context in a static field at startup, so the
 * static connectivity checks can reach the ConnectivityManager without the caller passing a
 * context.
 */
package mobi.brarilor.feelindia;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class FeelIndia extends Application
{
	protected static Context	mContext;

	@Override
	public void onCreate()
	{
		super.onCreate();
		mContext = getApplicationContext();
	}

	/**
	 * Returns false while mContext is still null, which is the case before onCreate has run;
	 * otherwise it returns true whenever any active network info exists, without checking that it
	 * is connected.
	 */
	protected static boolean isNetworkAvailable()
	{
		boolean IsConnected = false;
		if (mContext != null)
		{
			ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo mNetworkInfo = cm.getActiveNetworkInfo();

			if (mNetworkInfo == null)
			{
				IsConnected = false;
			}
			else

				IsConnected = true;
		}
		System.out.println("Net is connected : " + IsConnected + " ");
		return IsConnected;
	}

	/**
	 * Stricter than isNetworkAvailable: the active network must be both available and connected;
	 * any exception, including one from a null mContext, is logged and gives false.
	 */
	protected static boolean isOnline()
	{
		boolean IsConnected = false;
		try
		{
			ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected())
			{
				return true;
			}
			else
			{
				IsConnected = false;
			}

		}
		catch (Exception ex)
		{
			Log.v(FeelIndiaDAO.class.toString(), "CheckConnectivity Exception: " + ex.toString());
		}

		return IsConnected;
	}

}
