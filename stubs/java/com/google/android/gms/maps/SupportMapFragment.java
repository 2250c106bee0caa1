/*
 * Stand-in for Google Maps (com.google.android.gms.maps), a renderer and a Google service that is not
 * rebuilt here: it draws nothing and logs what the app puts on the map, with only the called members.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The fragment that a layout's &lt;fragment&gt; tag places; its map exists once its view does.
 */
public class SupportMapFragment extends Fragment {
	private GoogleMap map;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A blank View stands in for the library's map view, so nothing is drawn.
		View view = new View(inflater.getContext());
		map = new GoogleMap(view);
		return view;
	}

	/**
	 * Null until the fragment's view is made.
	 */
	public final GoogleMap getMap() {
		return map;
	}
}
