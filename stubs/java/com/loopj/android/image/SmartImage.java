/*
 * Stand-in for the image loader com.loopj.android.image, which is not served as a usable package:
 * a small working replacement with only the members that the app calls.
 */
package com.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image that SmartImageButton loads off the UI thread.
 */
public interface SmartImage {
	/**
	 * Returns the image, or null when it cannot be had.
	 */
	Bitmap getBitmap(Context context);
}
