/*
 * Stand-in for Google Maps (com.google.android.gms.maps), a renderer and a Google service that is not
 * rebuilt here: it draws nothing and logs what the app puts on the map, with only the called members.
 */
package com.google.android.gms.maps.model;

/**
 * Holds only the target; the library's position also holds zoom, tilt and bearing.
 */
public final class CameraPosition {
	/**
	 * Null until the camera is first moved.
	 */
	public final LatLng target;

	public CameraPosition(LatLng target) {
		this.target = target;
	}
}
