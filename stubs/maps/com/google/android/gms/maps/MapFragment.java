// Stand-in for the Google Maps Android API's MapFragment, which no Maven registry serves: a plain green area
// stands where the map would be drawn.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {
	private final GoogleMap map = new GoogleMap();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View area = new View(getActivity());
		area.setBackgroundColor(Color.rgb(0xa5, 0xd6, 0xa7));
		return area;
	}

	/**
	 * Never null, unlike the real getMap.
	 */
	public final GoogleMap getMap() {
		return map;
	}
}
