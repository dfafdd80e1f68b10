/*
 * Shows the labels of the planets_array resource as a list and, on a tap, starts the screen class
 * at the same index of screens. The two must keep the same order and length. A row with no class
 * at its index would make the tap throw ArrayIndexOutOfBoundsException.
 */
package com.calvalor.droidpss.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.calvalor.droidps.videopss.MainVideo;
import com.calvalor.droidpss.About;
import com.calvalor.droidpss.Foto;
import com.calvalor.droidpss.JadwaldanHasil;
import com.calvalor.droidpss.KritikdanSaran;
import com.calvalor.droidpss.Pemain;
import com.calvalor.droidpss.R;
import com.calvalor.droidpss.Sejarah;
import com.calvalor.droidpss.Stadion;

public class MenuUtama extends Activity {
	// One screen for each entry of planets_array, in the same order.
	static final Class<?>[] screens = { Sejarah.class, Pemain.class, JadwaldanHasil.class, Foto.class,
			MainVideo.class, Stadion.class, KritikdanSaran.class, About.class };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_menu);
		ListView list = (ListView) findViewById(R.id.listmainmenu);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.planets_array)));
		list.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position is the row's index, so the fifth row, index 4, starts MainVideo.
				Intent intent = new Intent(MenuUtama.this, screens[position]);
				startActivity(intent);
			}
		});
	}
}
