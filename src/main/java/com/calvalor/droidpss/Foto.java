/*
 * Shows a gallery web page inside a WebView with JavaScript on. myWebClient keeps links inside the
 * same view and hides the progress bar when a page finishes, while onKeyDown lets the back key
 * walk back through the view's history before leaving the activity. Home opens MenuUtama; refresh
 * starts a new Foto that loads the page again.
 */
package com.calvalor.droidpss;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.calvalor.droidpss.menu.MenuUtama;

@SuppressLint("SetJavaScriptEnabled")
public class Foto extends Activity {

	WebView browser;
	ProgressBar bar;
	ImageView home,refresh;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.foto);

		browser = (WebView) findViewById(R.id.webkit_foto);
		bar = (ProgressBar) findViewById(R.id.progressBarfoto);
		home=(ImageView)findViewById(R.id.ImageView_foto1);
		 refresh=(ImageView)findViewById(R.id.ImageView_foto3);

		// Set before loadUrl so the first page already goes through myWebClient and its
		// onPageFinished.
		browser.setWebViewClient(new myWebClient());
		browser.getSettings().setJavaScriptEnabled(true);
		
		browser.loadUrl("http://bal-balan.net/albums/gallery");
		
		home.setOnClickListener(new OnClickListener() {
			 public void onClick(View homefoto) {
			  Intent intent = new Intent(Foto.this, MenuUtama.class);
			  startActivity(intent);
			  }
			 });
		
		refresh.setOnClickListener(new OnClickListener() {
			 public void onClick(View refreshfoto) {
			  Intent intent = new Intent(Foto.this, Foto.class);
			  startActivity(intent);
			  }
			 });
	
	}
	
	@Override 
	public boolean onKeyDown (int keyCode, KeyEvent event) { 
		boolean returnValue; 
		// With history, back steps the page back and returns true to consume the key; with none,
		// default handling ends the activity.
		if((keyCode == KeyEvent.KEYCODE_BACK) && browser.canGoBack()) { 
				browser.goBack(); 
				returnValue = true; 
		} 
		else { 
		returnValue = super.onKeyDown(keyCode, event); 
		} 
		return returnValue; 
	} 
	
	public class myWebClient extends WebViewClient
	 	{
	 	    @Override
	 	    public void onPageStarted(WebView view, String url, Bitmap favicon)
	 	{
	 	      super.onPageStarted(view, url, favicon);
	 	      
	 	    }
	 	 
	 	    @Override
	 	 public void onPageFinished(WebView view, String url)
	 	{
	 		super.onPageFinished(view, url);
	 		// onPageStarted does not show the bar again, so it stays hidden after the first page.
	 		bar.setVisibility(View.GONE);
	 	     
	 	}
	 	    @Override
	 	 public boolean shouldOverrideUrlLoading(WebView view, String url)
	 	 {
	 	        // Loading here and returning true keeps navigation in this WebView instead of
	 	        // another app.
	 	        view.loadUrl(url);
	 	 
	 	        return true;
	 	    }
	 	}
}
