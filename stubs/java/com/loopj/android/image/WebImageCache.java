/*
 * Stand-in for the image loader com.loopj.android.image, which is not served as a usable package:
 * a small working replacement with only the members that the app calls.
 */
package com.loopj.android.image;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The bitmaps that WebImage has loaded, by url, for as long as the process lives.
 */
public class WebImageCache {
	/**
	 * Memory only, in a plain map; the library's cache holds bitmaps by soft reference and also on
	 * disk.
	 */
	private final Map<String, Bitmap> memoryCache = new ConcurrentHashMap<String, Bitmap>();

	/**
	 * The cached bitmap, or null.
	 */
	public Bitmap get(String url) {
		return memoryCache.get(url);
	}

	void put(String url, Bitmap bitmap) {
		memoryCache.put(url, bitmap);
	}
}
