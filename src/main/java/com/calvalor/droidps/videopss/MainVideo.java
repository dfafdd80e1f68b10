/*
 * Fetches a feed in the background and lists its entries on screen. onCreate binds the views,
 * stores the activity in local and starts GetRSSDataTask with the feed URL. The task reads the
 * items off the main thread, then back on the main thread hides the progress bar and, if reading
 * worked, fills the list and gives the same items to a ListListener. Home opens MenuUtama; refresh
 * starts a new MainVideo, which fetches the feed again.
 */
package com.calvalor.droidps.videopss;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.calvalor.droidpss.R;
import com.calvalor.droidpss.menu.MenuUtama;

import java.util.List;

public class MainVideo extends Activity {
	
	ImageView home,refresh;
	ProgressBar bar;
	/**
	 * Lets the inner task pass the activity as a Context, because this inside the task refers to
	 * the task.
	 */
	private MainVideo local;
		private class GetRSSDataTask extends AsyncTask<String, Void, List<RssAtomItem>>
		{
			/**
			 * Only urls[0] is read; any exception while reading is logged and null is returned
			 * instead of a list.
			 */
			protected List<RssAtomItem> doInBackground(String... urls)
			{
				List<RssAtomItem> items = null;
				try
				{
					RssAtomReader rssReader = new RssAtomReader(urls[0]);
					items = rssReader.getItems();	
				}
				catch (Exception e)
				{	
					Log.e("DroidPSSRss", e.toString());
				}
				return items;
			}
			
			protected void onPostExecute(List<RssAtomItem> result)
			{
				// Hidden before the null check so the spinner also goes away when loading failed.
				bar.setVisibility(View.GONE);
				// feed could not be loaded
				if (result == null) {
					return;
				}
				
				ListView listView = (ListView)findViewById(R.id.listMainView);				
				// Each row shows the text of the item's toString.
				ArrayAdapter<RssAtomItem> adapter = new ArrayAdapter<RssAtomItem>(local, android.R.layout.simple_list_item_1, result);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new ListListener(result, local));
				
			}
		}

	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);	      
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.video_main);
	        home=(ImageView)findViewById(R.id.ImageView_video_main1);
	        refresh=(ImageView)findViewById(R.id.ImageView_video_main3);
	        bar=(ProgressBar)findViewById(R.id.progressBarVideo);
	        local = this;
	        GetRSSDataTask task = new GetRSSDataTask();
	        // %20 adalah spasi untuk URL http
	        task.execute("http://gdata.youtube.com/feeds/base/videos/-/%7Bhttp%3A%2F%2Fgdata.youtube.com%2Fschemas%2F2007%2Fcategories.cat%7DSports/%7Bhttp%3A%2F%2Fgdata.youtube.com%2Fschemas%2F2007%2Fkeywords.cat%7DPSS%20Sleman?q=pss%20sleman&lr=id&orderby=published&format=1%2C5%2C6");	       
	        
	        home.setOnClickListener(new OnClickListener() {
			 public void onClick(View homeVideoMain) {
			  Intent intent = new Intent(MainVideo.this, MenuUtama.class);
			  startActivity(intent);
			  }
			 });
	        
	        refresh.setOnClickListener(new OnClickListener() {
				 public void onClick(View refreshVideoMain) {
				  Intent intent = new Intent(MainVideo.this, MainVideo.class);
				  startActivity(intent);
				  }
				 });
	    }
	}
