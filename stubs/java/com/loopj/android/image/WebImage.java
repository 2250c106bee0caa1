/*
 * Stand-in for the image loader com.loopj.android.image, which is not served as a usable package:
 * a small working replacement with only the members that the app calls.
 */
package com.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * An image fetched over HTTP and kept in one WebImageCache shared by every WebImage.
 */
public class WebImage implements SmartImage {
	private static final int CONNECT_TIMEOUT = 5000;
	private static final int READ_TIMEOUT = 10000;

	private static WebImageCache webImageCache;

	private final String url;

	public WebImage(String url) {
		this.url = url;
	}

	@Override
	public Bitmap getBitmap(Context context) {
		WebImageCache cache = makeWebImageCache();
		if (url == null || url.length() == 0) {
			return null;
		}
		Bitmap bitmap = cache.get(url);
		if (bitmap == null) {
			bitmap = download(url);
			if (bitmap != null) {
				cache.put(url, bitmap);
			}
		}
		return bitmap;
	}

	/**
	 * The shared cache, or null until a first load has made it.
	 */
	public static synchronized WebImageCache getWebImageCache() {
		return webImageCache;
	}

	private static synchronized WebImageCache makeWebImageCache() {
		if (webImageCache == null) {
			webImageCache = new WebImageCache();
		}
		return webImageCache;
	}

	private static Bitmap download(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(CONNECT_TIMEOUT);
			connection.setReadTimeout(READ_TIMEOUT);
			InputStream in = connection.getInputStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.w("WebImage", "Cannot load " + url + ": " + e);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
