/*
 * Shows a static screen from the tentang layout with two image buttons: home opens MenuUtama and
 * refresh starts another About on top of this one.
 */
package com.calvalor.droidpss;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

import com.calvalor.droidpss.menu.MenuUtama;

public class About extends Activity {
	ImageView home,refresh;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // Must come before setContentView, because window features cannot be requested once
		 // content has been added.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tentang);
		home=(ImageView)findViewById(R.id.ImageView_tentang1);
		 refresh=(ImageView)findViewById(R.id.ImageView_tentang3);
		 
		 home.setOnClickListener(new OnClickListener() {
			 public void onClick(View homeAbout) {
			  Intent intent = new Intent(About.this, MenuUtama.class);
			  startActivity(intent);
			  }
			 });
		 
		 refresh.setOnClickListener(new OnClickListener() {
			 public void onClick(View refreshAbout) {
			  // Nothing on this screen is loaded, so the new copy looks the same as the current
			  // one.
			  Intent intent = new Intent(About.this, About.class);
			  startActivity(intent);
			  }
			 });
	}
}
