/*
 * Runs the same three checks on each of the four web page screens, with one row of parameters per
 * screen: the class, the URL it must load, and the ids of its web view, progress bar, home image
 * and refresh image. Robolectric's shadow web view only records loads and history, so the tests
 * drive the page client and the back key by hand.
 */
package com.calvalor.droidpss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calvalor.droidpss.menu.MenuUtama;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

/** The four screens that show a web page. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WebPagesTest {
	/**
	 * name {0} labels each run with its screen class.
	 */
	@Parameters(name = "{0}")
	public static Collection<Object[]> screens() {
		return Arrays.asList(new Object[][] {
				{ Sejarah.class, "http://bal-balan.net/contents/sajarah.html", R.id.webkit_sejarah,
						R.id.progressBarsejarah, R.id.ImageView_sejarah1, R.id.ImageView_sejarah3 },
				{ Pemain.class, "http://bal-balan.net/players", R.id.webkit_pemain, R.id.progressBarpemain,
						R.id.ImageView_pemain1, R.id.ImageView_pemain3 },
				{ JadwaldanHasil.class, "http://bal-balan.net/schedules", R.id.webkit_jadwal, R.id.progressBarjadwal,
						R.id.ImageView_jadwal1, R.id.ImageView_jadwal3 },
				{ Foto.class, "http://bal-balan.net/albums/gallery", R.id.webkit_foto, R.id.progressBarfoto,
						R.id.ImageView_foto1, R.id.ImageView_foto3 } });
	}

	private final Class<? extends Activity> screen;
	private final String url;
	private final int webId, barId, homeId, refreshId;
	private Activity activity;
	private WebView browser;
	private ShadowWebView shadowBrowser;

	public WebPagesTest(Class<? extends Activity> screen, String url, int webId, int barId, int homeId, int refreshId) {
		this.screen = screen;
		this.url = url;
		this.webId = webId;
		this.barId = barId;
		this.homeId = homeId;
		this.refreshId = refreshId;
	}

	@Before
	public void open() {
		// Built anew before every test, so each test starts from the screen's first page load.
		activity = Robolectric.buildActivity(screen).setup().get();
		browser = (WebView) activity.findViewById(webId);
		shadowBrowser = shadowOf(browser);
	}

	@Test
	public void loadsItsPageAndHidesTheBarOnceFinished() {
		assertEquals(url, shadowBrowser.getLastLoadedUrl());
		View bar = activity.findViewById(barId);
		assertEquals(View.VISIBLE, bar.getVisibility());
		// The shadow never finishes a page on its own, so the test calls onPageFinished itself to
		// see the bar hide.
		shadowBrowser.getWebViewClient().onPageFinished(browser, url);
		assertEquals(View.GONE, bar.getVisibility());
	}

	@Test
	public void linksStayInsideAndBackStepsThroughThePages() {
		WebViewClient client = shadowBrowser.getWebViewClient();
		// The shadow keeps no history by itself; pushing the start URL and then the link gives a
		// back stack of two pages.
		shadowBrowser.pushEntryToHistory(url);
		String link = "http://bal-balan.net/link";
		// true means the client took the link, here by loading it in the same view.
		assertTrue(client.shouldOverrideUrlLoading(browser, link));
		assertEquals(link, shadowBrowser.getLastLoadedUrl());
		shadowBrowser.pushEntryToHistory(link);

		// The first back press goes one page back and is consumed, so the screen stays open.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(url, browser.getUrl());
		assertFalse(activity.isFinishing());

		// With no page left to go back to, the press and its release reach the activity, which
		// finishes.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void homeOpensTheMenuAndRefreshStartsTheScreenAgain() {
		activity.findViewById(homeId).performClick();
		assertEquals(MenuUtama.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(refreshId).performClick();
		assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
