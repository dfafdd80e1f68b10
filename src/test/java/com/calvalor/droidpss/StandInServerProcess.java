package com.calvalor.droidpss;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/** Starts stubs/server/StandInServer.java on a free port and points the JVM's http proxy at it. */
public final class StandInServerProcess {
	public static Process start(File inbox, File videos) throws IOException {
		// Runs the source file directly with this JVM; port 0 lets the server pick one.
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/server/StandInServer.java", "0", inbox.getPath(), videos.getPath()).redirectErrorStream(true).start();
		// Blocks for the first output line, "listening on <port>"; its last word is taken as the
		// port.
		String listening = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		proxyTo(listening.substring(listening.lastIndexOf(' ') + 1));
		return server;
	}

	/** Stops the server, if one was started, and clears the proxy settings. */
	public static void stop(Process server) {
		if (server != null)
			server.destroy();
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	public static void proxyTo(String port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", port);
	}
}
