/*
 * Checks the stadium screen against a GoogleMap that records markers and camera values in fields:
 * one marker at the stadium, the camera moved there at zoom 15, then an animated zoom to 10 that
 * lands only after the main looper has run 2 seconds.
 */
package com.calvalor.droidpss;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calvalor.droidpss.menu.MenuUtama;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.MarkerOptions;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class StadionTest {

	@Test
	public void marksTheStadiumAndZoomsOutOnIt() {
		Stadion stadion = Robolectric.buildActivity(Stadion.class).setup().get();
		GoogleMap map = ((MapFragment) stadion.getFragmentManager().findFragmentById(R.id.map)).getMap();
		assertEquals(1, map.markers.size());
		MarkerOptions marker = map.markers.get(0);
		assertEquals("Stadion Maguwoharjo", marker.getTitle());
		assertEquals(-7.750508, marker.getPosition().latitude, 0);
		assertEquals(110.418196, marker.getPosition().longitude, 0);
		assertEquals(marker.getPosition(), map.target);
		assertEquals(15, map.zoom, 0);
		// Advancing the looper 2000 ms runs the delayed camera update, and the target must stay on
		// the marker.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals(marker.getPosition(), map.target);
		assertEquals(10, map.zoom, 0);
	}

	@Test
	public void menuAndIcons() {
		Stadion stadion = Robolectric.buildActivity(Stadion.class).setup().get();
		RoboMenu menu = new RoboMenu(stadion);
		stadion.onCreateOptionsMenu(menu);
		// RoboMenu lets onCreateOptionsMenu inflate into a menu the test can query.
		assertEquals("Settings", menu.findItem(R.id.menu_settings).getTitle().toString());
		stadion.findViewById(R.id.ImageView_stadion1).performClick();
		assertEquals(MenuUtama.class.getName(), shadowOf(stadion).getNextStartedActivity().getComponent().getClassName());
		stadion.findViewById(R.id.ImageView_stadion3).performClick();
		// The third image must restart the stadium screen itself.
		assertEquals(Stadion.class.getName(), shadowOf(stadion).getNextStartedActivity().getComponent().getClassName());
	}
}
