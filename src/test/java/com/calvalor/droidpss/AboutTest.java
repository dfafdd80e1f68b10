/*
 * Checks that About's first image starts the main menu and its third image starts About again,
 * reading each started intent from Robolectric's shadow activity.
 */
package com.calvalor.droidpss;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.calvalor.droidpss.menu.MenuUtama;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	@Test
	public void homeOpensTheMenuAndRefreshStartsAboutAgain() {
		About about = Robolectric.buildActivity(About.class).setup().get();
		about.findViewById(R.id.ImageView_tentang1).performClick();
		assertEquals(MenuUtama.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
		about.findViewById(R.id.ImageView_tentang3).performClick();
		// getNextStartedActivity takes the intent off the queue, so this one is the refresh
		// click's, not the home click's.
		assertEquals(About.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
	}
}
