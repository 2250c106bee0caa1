/*
 * Stand-in for the image loader com.loopj.android.image, which is not served as a usable package:
 * a small working replacement with only the members that the app calls.
 */
package com.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads one SmartImage on the thread that runs it, then hands the bitmap to the UI thread.
 */
public class SmartImageTask implements Runnable {
	private static final Handler uiHandler = new Handler(Looper.getMainLooper());

	private final Context context;
	private final SmartImage image;
	private volatile boolean cancelled = false;
	private volatile OnCompleteHandler onCompleteHandler;

	public interface OnCompleteHandler {
		/**
		 * Runs on the UI thread; bitmap is null when the load failed.
		 */
		void onComplete(Bitmap bitmap);
	}

	public interface OnCompleteListener {
		void onComplete();
	}

	public SmartImageTask(Context context, SmartImage image) {
		this.context = context;
		this.image = image;
	}

	@Override
	public void run() {
		if (cancelled) {
			return;
		}
		final Bitmap bitmap = image != null ? image.getBitmap(context) : null;
		uiHandler.post(new Runnable() {
			@Override
			public void run() {
				// A task cancelled while loading reports nothing, so a newer load wins.
				if (!cancelled && onCompleteHandler != null) {
					onCompleteHandler.onComplete(bitmap);
				}
			}
		});
	}

	public void setOnCompleteHandler(OnCompleteHandler handler) {
		onCompleteHandler = handler;
	}

	public void cancel() {
		cancelled = true;
	}
}
