// Stand-in for the Facebook SDK's AsyncFacebookRunner, the Graph server's client: each request is a
// real HTTP GET of <base><graphPath>, or of <base>method/<method param> when graphPath is null, on a
// thread of its own. <base> is the system property facebook.graph (https://graph.facebook.com/ by default).
package com.facebook.android;

import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

public class AsyncFacebookRunner {

	private final Facebook facebook;

	public AsyncFacebookRunner(Facebook facebook) {
		this.facebook = facebook;
	}

	public void request(final String graphPath, final Bundle params, final RequestListener listener) {
		new Thread() {
			@Override
			public void run() {
				try {
					listener.onComplete(get(graphPath, params), null);
				} catch (FileNotFoundException e) {
					listener.onFileNotFoundException(e, null);
				} catch (MalformedURLException e) {
					listener.onMalformedURLException(e, null);
				} catch (IOException e) {
					listener.onIOException(e, null);
				}
			}
		}.start();
	}

	private String get(String graphPath, Bundle params) throws IOException {
		StringBuilder url = new StringBuilder(System.getProperty("facebook.graph", "https://graph.facebook.com/"));
		url.append(graphPath != null ? graphPath : "method/" + params.getString("method"));
		url.append("?access_token=").append(URLEncoder.encode(facebook.getAccessToken(), "UTF-8"));
		for (String key : params.keySet()) {
			url.append('&').append(key).append('=').append(URLEncoder.encode(params.getString(key), "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
		int code = connection.getResponseCode();
		// A 404 throws FileNotFoundException from getInputStream; other errors hand on their body.
		InputStream in = code < 400 || code == 404 ? connection.getInputStream() : connection.getErrorStream();
		try {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			return body.toString("UTF-8");
		} finally {
			in.close();
		}
	}

	public interface RequestListener {
		void onComplete(String response, Object state);

		void onIOException(IOException e, Object state);

		void onFileNotFoundException(FileNotFoundException e, Object state);

		void onMalformedURLException(MalformedURLException e, Object state);

		void onFacebookError(FacebookError e, Object state);
	}
}
