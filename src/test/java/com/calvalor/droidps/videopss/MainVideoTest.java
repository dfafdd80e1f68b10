/*
 * Robolectric tests of the video screen. One test serves a videos file through
 * StandInServerProcess and checks which entries are listed, in what order, and which link a tap
 * opens. The other test serves a cut-off feed and checks that nothing is listed. Both tests reach
 * the feed through the JVM's http proxy settings, which stop clears after each test.
 */
package com.calvalor.droidps.videopss;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.calvalor.droidpss.R;
import com.calvalor.droidpss.StandInServerProcess;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainVideoTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Process server;

	@After
	public void stop() {
		StandInServerProcess.stop(server);
	}

	/** Opens the screen and waits until the feed task has hidden the bar. */
	private MainVideo openOnceLoaded() throws InterruptedException {
		MainVideo video = Robolectric.buildActivity(MainVideo.class).setup().get();
		View bar = video.findViewById(R.id.progressBarVideo);
		// Polls up to 200 times at 50 ms, about 10 seconds in all, and runs queued main-looper
		// work each round so the background result can be posted back.
		for (int i = 0; i < 200 && bar.getVisibility() != View.GONE; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.GONE, bar.getVisibility());
		return video;
	}

	@Test
	public void listsTheMatchingVideosNewestFirstAndOpensThePickedOne() throws Exception {
		File videos = folder.newFile("videos");
		Files.write(videos.toPath(), ("2013-05-04T10:00:00Z\tPSS Sleman vs Persiba\thttp://video.example/watch?v=a\n"
				+ "2013-06-01T10:00:00Z\tGol <indah> pss SLEMAN\thttp://video.example/watch?v=b&t=9\n"
				+ "2013-07-01T10:00:00Z\tLatihan Persis Solo\thttp://video.example/watch?v=c\n").getBytes("UTF-8"));
		server = StandInServerProcess.start(new File(folder.getRoot(), "inbox"), videos);

		MainVideo video = openOnceLoaded();
		ListView list = (ListView) video.findViewById(R.id.listMainView);
		// The Persis line must be left out, and the June video must come before the May one.
		assertEquals(2, list.getCount());
		assertEquals("Gol <indah> pss SLEMAN", list.getItemAtPosition(0).toString());
		assertEquals("PSS Sleman vs Persiba", list.getItemAtPosition(1).toString());

		list.performItemClick(null, 0, 0);
		Intent opened = shadowOf(video).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		// The link, escaped as &amp; in the feed, must come back with a plain & in the intent
		// data.
		assertEquals("http://video.example/watch?v=b&t=9", opened.getDataString());
	}

	@Test
	public void aFeedThatIsNotWellFormedListsNothing() throws Exception {
		HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		broken.createContext("/", exchange -> {
			byte[] feed = "<feed><entry><title>".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, feed.length);
			exchange.getResponseBody().write(feed);
			exchange.close();
		});
		broken.start();
		try {
			StandInServerProcess.proxyTo(String.valueOf(broken.getAddress().getPort()));
			ListView list = (ListView) openOnceLoaded().findViewById(R.id.listMainView);
			// A parse failure must leave the list without an adapter instead of crashing, and the
			// bar must still be hidden.
			assertEquals(null, list.getAdapter());
		} finally {
			broken.stop(0);
		}
	}
}
