// Stand-in for the two servers that the app talks to and that can't be reached here: the club's app server,
// which stores the feedback form's messages, and the video feed server. The app reaches it through the JVM's
// http.proxyHost/http.proxyPort settings, so its URLs stay as written; requests are routed by path.
// Run: java stubs/server/StandInServer.java <port, 0 for any> <inbox file> <videos file>
// The videos file holds one video a line: published date, title, link, tab-separated.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StandInServer {
	public static void main(String[] args) throws IOException {
		Path inbox = Path.of(args[1]);
		Path videos = Path.of(args[2]);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);

		// Appends the message, one form-encoded line, and answers 1; answers 0 when the inbox has it already.
		server.createContext("/droidpss/client/simpan.php", exchange -> {
			Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			StringBuilder message = new StringBuilder();
			for (String field : new String[] { "nama", "email", "nomor_tlp", "pesan" })
				message.append(message.length() == 0 ? "" : "&").append(field).append('=')
						.append(URLEncoder.encode(form.getOrDefault(field, ""), StandardCharsets.UTF_8));
			boolean known = Files.exists(inbox) && Files.readAllLines(inbox).contains(message.toString());
			if (!known)
				Files.writeString(inbox, message + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			answer(exchange, "text/html", known ? "0" : "1");
		});

		// An Atom feed of the videos whose title holds every word of q, newest first when orderby=published.
		server.createContext("/feeds/base/videos/", exchange -> {
			Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
			String[] words = query.getOrDefault("q", "").toLowerCase(Locale.ROOT).split("\\s+");
			List<String[]> found = new ArrayList<>();
			for (String line : Files.readAllLines(videos)) {
				String[] video = line.split("\t");
				String title = video.length == 3 ? video[1].toLowerCase(Locale.ROOT) : null;
				boolean matches = title != null;
				for (String word : words)
					matches = matches && title.contains(word);
				if (matches)
					found.add(video);
			}
			if ("published".equals(query.get("orderby")))
				found.sort((a, b) -> b[0].compareTo(a[0]));
			StringBuilder feed = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
					+ "<feed xmlns=\"http://www.w3.org/2005/Atom\">\n");
			for (String[] video : found)
				feed.append("<entry><published>").append(xml(video[0])).append("</published><title>").append(xml(video[1]))
						.append("</title><link rel=\"alternate\" href=\"").append(xml(video[2])).append("\"/></entry>\n");
			answer(exchange, "application/atom+xml", feed.append("</feed>\n").toString());
		});

		server.start();
		System.out.println("listening on " + server.getAddress().getPort());
	}

	static Map<String, String> parse(String encoded) {
		Map<String, String> values = new HashMap<>();
		if (encoded != null)
			for (String pair : encoded.split("&")) {
				int at = pair.indexOf('=');
				if (at > 0)
					values.put(URLDecoder.decode(pair.substring(0, at), StandardCharsets.UTF_8),
							URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
			}
		return values;
	}

	static String xml(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	static void answer(HttpExchange exchange, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
