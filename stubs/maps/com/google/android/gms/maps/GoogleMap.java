// Stand-in for the Google Maps Android API's GoogleMap: it keeps the markers and the camera instead of drawing them.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
	public final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
	public LatLng target;
	public float zoom;

	public interface CancelableCallback {
		void onFinish();
	}

	public final void addMarker(MarkerOptions options) {
		markers.add(options);
	}

	public final void moveCamera(CameraUpdate update) {
		update.applyTo(this);
	}

	/** The camera reaches the update once durationMs has passed on the main thread. */
	public final void animateCamera(final CameraUpdate update, int durationMs, final CancelableCallback callback) {
		// Jumps once at the end; the real map moves gradually.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				update.applyTo(GoogleMap.this);
				if (callback != null)
					callback.onFinish();
			}
		}, durationMs);
	}
}
