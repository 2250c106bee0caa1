/*
 * Stand-in for Google Maps (com.google.android.gms.maps), a renderer and a Google service that is not
 * rebuilt here: it draws nothing and logs what the app puts on the map, with only the called members.
 */
package com.google.android.gms.maps;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

/**
 * Keeps the camera and tells the camera-change listener of each change, after the map's view is
 * laid out and after each moveCamera, posted to the UI thread.
 */
public final class GoogleMap {
	public static final String TAG = "GoogleMap";

	private final View view;
	private CameraPosition cameraPosition = new CameraPosition(null);
	private OnCameraChangeListener onCameraChangeListener;

	public interface OnCameraChangeListener {
		void onCameraChange(CameraPosition position);
	}

	GoogleMap(View view) {
		this.view = view;
		view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				GoogleMap.this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				postCameraChange();
			}
		});
	}

	/**
	 * Logs the marker rather than drawing it, and returns nothing where the library returns the
	 * added Marker.
	 */
	public final void addMarker(MarkerOptions options) {
		Log.i(TAG, "marker " + options.getTitle() + " | " + options.getSnippet() + " | " + options.getPosition());
	}

	public final void addPolyline(PolylineOptions options) {
		Log.i(TAG, "polyline " + options.getPoints());
	}

	/**
	 * Never throws, where the library throws for a bounds update made before the map view is laid
	 * out.
	 */
	public final void moveCamera(CameraUpdate update) {
		cameraPosition = new CameraPosition(update.target);
		Log.i(TAG, "camera " + update);
		postCameraChange();
	}

	public final void setOnCameraChangeListener(OnCameraChangeListener listener) {
		onCameraChangeListener = listener;
	}

	private void postCameraChange() {
		view.post(new Runnable() {
			@Override
			public void run() {
				// The listener that is set now, not the one set when the change was posted.
				if (onCameraChangeListener != null) {
					onCameraChangeListener.onCameraChange(cameraPosition);
				}
			}
		});
	}
}
