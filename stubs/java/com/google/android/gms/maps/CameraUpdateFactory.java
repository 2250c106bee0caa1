/*
 * Stand-in for Google Maps (com.google.android.gms.maps), a renderer and a Google service that is not
 * rebuilt here: it draws nothing and logs what the app puts on the map, with only the called members.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
	private CameraUpdateFactory() {
	}

	public static CameraUpdate newLatLng(LatLng latLng) {
		return new CameraUpdate(latLng, "to " + latLng);
	}

	public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
		// Keeps only the bounds' centre as the target; the library's update also zooms so the
		// bounds fit inside the padding.
		return new CameraUpdate(bounds.getCenter(), "to bounds " + bounds + " padding " + padding);
	}
}
