/*
 * Sends the pairs as a form-encoded POST with HttpURLConnection and reads the whole answer back as
 * UTF-8 text.
 */
package com.calvalor.droidpss;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class CustomHttpClient {

	/** Posts the pairs form-encoded to url and returns the response body; a failure is thrown. */
	public static String executeHttpPost(String url, ArrayList<NameValuePair> postParameters) throws Exception {
		StringBuilder form = new StringBuilder();
		for (NameValuePair pair : postParameters) {
			// Pairs are joined with &; for example, nama "a b" and pesan "x&y" give
			// nama=a+b&pesan=x%26y.
			if (form.length() > 0)
				form.append('&');
			form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
					.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			// The body is written and closed before getInputStream, which sends the request and
			// waits for the answer.
			out.close();
			BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			StringBuilder response = new StringBuilder();
			String line;
			while ((line = in.readLine()) != null)
				response.append(line).append('\n');
			in.close();
			return response.toString();
		} finally {
			// Disconnects even when writing or reading throws.
			connection.disconnect();
		}
	}
}
