/*
 * Stand-in for Google Maps (com.google.android.gms.maps), a renderer and a Google service that is not
 * rebuilt here: it draws nothing and logs what the app puts on the map, with only the called members.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Where a camera move points: a position, or the centre of bounds seen with a padding.
 */
public final class CameraUpdate {
	final LatLng target;
	private final String description;

	CameraUpdate(LatLng target, String description) {
		this.target = target;
		this.description = description;
	}

	@Override
	public String toString() {
		return description;
	}
}
