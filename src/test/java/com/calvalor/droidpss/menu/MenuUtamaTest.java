/*
 * Resolves the launcher intent of the app's package, builds that activity and checks that it is
 * the main menu. Then, for each of the eight rows, it renders the row, compares its label, taps it
 * and checks which screen starts. Finally it prints the labels.
 */
package com.calvalor.droidpss.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.calvalor.droidps.videopss.MainVideo;
import com.calvalor.droidpss.About;
import com.calvalor.droidpss.Foto;
import com.calvalor.droidpss.JadwaldanHasil;
import com.calvalor.droidpss.KritikdanSaran;
import com.calvalor.droidpss.Pemain;
import com.calvalor.droidpss.R;
import com.calvalor.droidpss.Sejarah;
import com.calvalor.droidpss.Stadion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuUtamaTest {

	@Test
	public void launcherOpensTheMenuWhoseEntriesStartTheirScreens() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.calvalor.droidpss");
		// Building the class named by the launch intent, rather than MenuUtama directly, is what
		// checks the launcher entry.
		Activity menu = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		assertEquals(MenuUtama.class, menu.getClass());

		String[] labels = { "Sejarah", "Pemain", "Jadwal dan Hasil", "Foto", "Video", "Stadion", "Kritik dan Saran",
				"Tentang" };
		Class<?>[] screens = { Sejarah.class, Pemain.class, JadwaldanHasil.class, Foto.class, MainVideo.class,
				Stadion.class, KritikdanSaran.class, About.class };
		ListView list = (ListView) menu.findViewById(R.id.listmainmenu);
		assertEquals(labels.length, list.getCount());
		StringBuilder shown = new StringBuilder("Main menu:");
		for (int i = 0; i < labels.length; i++) {
			// getView with a null convertView inflates a new row, so the label is read without
			// laying out the list.
			TextView row = (TextView) list.getAdapter().getView(i, null, list);
			assertEquals(labels[i], row.getText().toString());
			shown.append("\n  ").append(row.getText());
			// Position and id are both i; the tap's intent is then taken off the queue by
			// getNextStartedActivity.
			list.performItemClick(row, i, i);
			assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
		System.out.println(shown);
	}
}
