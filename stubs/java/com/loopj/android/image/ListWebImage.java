/*
 * Stand-in for the image loader com.loopj.android.image, which is not served as a usable package:
 * a small working replacement with only the members that the app calls.
 */
package com.loopj.android.image;

/**
 * The WebImage that the list rows load.
 */
public class ListWebImage extends WebImage {
	public ListWebImage(String url) {
		super(url);
	}
}
