// Stand-in for the Google Maps Android API's CameraUpdate: a new target (or none) and zoom.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
	private final LatLng target;
	private final float zoom;

	CameraUpdate(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}

	void applyTo(GoogleMap map) {
		if (target != null)
			map.target = target;
		map.zoom = zoom;
	}
}
