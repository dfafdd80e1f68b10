/*
 * Tests the feedback form. Each helper fills the four fields in the order of ids, taps send, and
 * waits for a new toast while running the main looper. The server writes each message to the inbox
 * file as one form-encoded line, which line rebuilds for comparison, and a repeated message is not
 * stored twice. Other tests point the proxy at a slow server or a closed port.
 */
package com.calvalor.droidpss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KritikdanSaranTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Process server;
	/**
	 * JUnit makes a new test instance per method, so each test gets a freshly built form.
	 */
	private final KritikdanSaran form = Robolectric.buildActivity(KritikdanSaran.class).setup().get();

	@After
	public void stop() {
		StandInServerProcess.stop(server);
	}

	/**
	 * ids, line's field names and every values array share one order: name, email, phone, message.
	 */
	private static final int[] ids = { R.id.editText_nama, R.id.editText_email, R.id.editText_no_telepon, R.id.editText_pesan };

	private void click(String... values) {
		for (int i = 0; i < ids.length; i++)
			((EditText) form.findViewById(ids[i])).setText(values[i]);
		form.findViewById(R.id.button_kirim).performClick();
	}

	private String[] send(String... values) throws InterruptedException {
		// Counting the toasts before the click lets answered tell a new toast from older ones.
		int shown = ShadowToast.shownToastCount();
		click(values);
		return answered(shown);
	}

	/** Waits until a toast beyond the first shown ones tells the answer, and gives what the fields hold then. */
	private String[] answered(int shown) throws InterruptedException {
		// Waits up to 200 rounds of 50 ms; if no toast comes, the fields are returned anyway and
		// the asserts fail.
		for (int i = 0; i < 200 && ShadowToast.shownToastCount() == shown; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return fields();
	}

	private String[] fields() {
		String[] left = new String[ids.length];
		for (int i = 0; i < ids.length; i++)
			left[i] = ((EditText) form.findViewById(ids[i])).getText().toString();
		return left;
	}

	private static String line(String... values) throws Exception {
		String[] fields = { "nama", "email", "nomor_tlp", "pesan" };
		StringBuilder line = new StringBuilder();
		for (int i = 0; i < fields.length; i++)
			line.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(values[i], "UTF-8"));
		return line.toString();
	}

	@Test
	public void messagesReachTheInboxOnceAndEmptyTheFields() throws Exception {
		File inbox = new File(folder.getRoot(), "inbox");
		server = StandInServerProcess.start(inbox, folder.newFile("videos"));
		String[] first = { "Budi Santoso", "budi@mail.example", "0812 3456", "Ayo PSS!\nMenang & juara" };
		String[] second = { "Sri", "sri@mail.example", "0274 123", "Tiket habis?" };
		String[] empty = { "", "", "", "" };

		assertEquals(Arrays.asList(empty), Arrays.asList(send(first)));
		assertEquals("Terima Kasih.Data Tersimpan", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList(empty), Arrays.asList(send(second)));
		assertEquals("Terima Kasih.Data Tersimpan", ShadowToast.getTextOfLatestToast());
		List<String> lines = Arrays.asList(line(first), line(second));
		assertEquals(lines, Files.readAllLines(inbox.toPath()));

		assertEquals(Arrays.asList(empty), Arrays.asList(send(first)));
		// Resending the first message gets a different toast and adds no inbox line.
		assertEquals("Terima Kasih.Data Sudah Tersimpan", ShadowToast.getTextOfLatestToast());
		assertEquals(lines, Files.readAllLines(inbox.toPath()));
	}

	@Test
	public void theScreenStaysFreeWhileTheServerIsSlow() throws Exception {
		CountDownLatch answer = new CountDownLatch(1);
		HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		slow.createContext("/", exchange -> {
			try {
				// Holds the answer until the latch opens or 5 seconds pass, so the click returns
				// while the request is pending.
				answer.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
			}
			exchange.sendResponseHeaders(200, 1);
			exchange.getResponseBody().write('1');
			exchange.close();
		});
		slow.start();
		try {
			StandInServerProcess.proxyTo(String.valueOf(slow.getAddress().getPort()));
			String[] typed = { "Budi", "budi@mail.example", "0812", "Halo" };
			click(typed);
			// Right after the click, the fields are untouched and no toast has shown, so sending
			// must not block the main thread.
			assertEquals(Arrays.asList(typed), Arrays.asList(fields()));
			assertNull(ShadowToast.getTextOfLatestToast());
			answer.countDown();
			// Zero works as the baseline because no toast has shown yet in this test.
			assertEquals(Arrays.asList("", "", "", ""), Arrays.asList(answered(0)));
			assertEquals("Terima Kasih.Data Tersimpan", ShadowToast.getTextOfLatestToast());
		} finally {
			slow.stop(0);
		}
	}

	@Test
	public void withNoServerTheFormFailsAndKeepsWhatWasTyped() throws Exception {
		ServerSocket free = new ServerSocket(0);
		// The port is closed right after it is read, so nothing listens there when the form sends.
		StandInServerProcess.proxyTo(String.valueOf(free.getLocalPort()));
		free.close();
		String[] typed = { "Budi", "budi@mail.example", "0812", "Halo" };
		assertEquals(Arrays.asList(typed), Arrays.asList(send(typed)));
		// The toast text doubles as the failure message, so a wrong toast shows up in the report.
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Data Gagal Disimpan : "));
	}
}
