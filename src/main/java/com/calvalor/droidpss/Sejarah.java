/*
 * Loads a remote page into an embedded WebView with JavaScript enabled, and hides the progress bar
 * once a page finishes loading. The custom client keeps every link click inside the same view. The
 * Back key walks back through that view's history before falling through to the normal activity
 * behaviour. Two image buttons either open the main menu activity or start a fresh copy of this
 * activity to reload.
 */
package com.calvalor.droidpss;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.calvalor.droidpss.menu.MenuUtama;

public class Sejarah extends Activity{
	ProgressBar bar;
    ImageView home;
    ImageView refresh;
    WebView browser;
    
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle icicle) {
	    super.onCreate(icicle);
	    // Must run before setContentView, because Android rejects window feature requests once
	    // content has been set.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.sejarah);
	    browser = (WebView)findViewById(R.id.webkit_sejarah);
	    bar=(ProgressBar)findViewById(R.id.progressBarsejarah);
    	home = (ImageView)findViewById(R.id.ImageView_sejarah1);
    	refresh = (ImageView)findViewById(R.id.ImageView_sejarah3);
	    // The client is attached before loadUrl so that the very first page load also triggers
	    // onPageFinished and hides the bar.
	    browser.setWebViewClient(new myWebClient());
	    browser.getSettings().setJavaScriptEnabled(true);
	    browser.loadUrl("http://bal-balan.net/contents/sajarah.html");
	    
	    home.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View homeSejarah)
			{
				// This activity is not finished here, so it stays behind the menu in the task.
				Intent intent = new Intent(Sejarah.this, MenuUtama.class);
	            startActivity(intent);	
			}
		});
	    refresh.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View refreshSejarah)
			{
				// Reloads by launching a new instance of this same activity, which repeats
				// onCreate and fetches the page again.
				Intent intent = new Intent(Sejarah.this, Sejarah.class);
	            startActivity(intent);	
			}
		});
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when the WebView has history; otherwise the default handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && browser.canGoBack()) {
        	browser.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
	
	public class myWebClient extends WebViewClient
	{	    
	    @Override
	    public void onPageStarted(WebView view, String url, Bitmap favicon) {
	        super.onPageStarted(view, url, favicon);
	    }
	    @Override
	    public void onPageFinished(WebView view, String url) {
	        super.onPageFinished(view, url);
	        // Nothing makes the bar visible again, so after the first finished page later loads
	        // show no progress.
	        bar.setVisibility(View.GONE);
	    }
	    @Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url) {
	        // Loading the URL here and returning true keeps navigation in this WebView rather than
	        // handing the link to another app.
	        view.loadUrl(url);
	        return true;
	    }
	}
}
