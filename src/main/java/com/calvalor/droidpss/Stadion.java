/*
 * Shows a map fragment with one titled marker at a fixed coordinate. The camera jumps straight to
 * that point, then animates out to a wider view. Two image buttons open the main menu activity or
 * relaunch this activity, which redraws the map and replays the zoom.
 */
package com.calvalor.droidpss;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.calvalor.droidpss.menu.MenuUtama;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class Stadion extends Activity {
	ImageView home;
	ImageView refresh;
    private GoogleMap map;
	/**
	 * Latitude and longitude in degrees; the negative latitude lies south of the equator.
	 */
	static final LatLng Maguwoharjo = new LatLng(-7.750508, 110.418196);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.stadionmaguwo);
		home = (ImageView)findViewById(R.id.ImageView_stadion1);
    	refresh = (ImageView)findViewById(R.id.ImageView_stadion3);
    	// The fragment lives in the layout just set, so this lookup must come after
    	// setContentView.
    	map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();
        
        map.addMarker(new MarkerOptions()
		.position(Maguwoharjo)
        .title("Stadion Maguwoharjo"));
        // moveCamera applies instantly at zoom 15. The following animateCamera keeps the same
        // centre and eases from 15 to 10 over 2000 ms. The null callback means nothing is notified
        // when the animation ends or is cancelled.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(Maguwoharjo, 15));
        map.animateCamera(CameraUpdateFactory.zoomTo(10), 2000, null);
	    
	    home.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View homeStadion)
			{
				Intent intent = new Intent(Stadion.this, MenuUtama.class);
	            startActivity(intent);	
			}
		});
	    refresh.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View refreshStadion)
			{
				// Relaunching rebuilds the map and adds the marker again on the new instance.
				Intent intent = new Intent(Stadion.this, Stadion.class);
	            startActivity(intent);	
			}
		});
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_utama, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}
}
