/*
 * Stand-in for AdMob (com.google.ads), an ad service that is not rebuilt here: the ad slot stays empty.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The ad slot that the layouts place; it takes no room, since it never shows an ad.
 */
public class AdView extends FrameLayout {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shows no ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
