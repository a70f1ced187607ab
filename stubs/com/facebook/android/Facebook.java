// Stand-in for the Facebook SDK's Facebook session: holds the app id and the access token.
// Sign-in is not rebuilt: authorize succeeds at once with a new random token.
package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;

import java.util.UUID;

public class Facebook {

	private String accessToken;

	/**
	 * appId is ignored here; the SDK throws on a null appId.
	 */
	public Facebook(String appId) {
	}

	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		accessToken = UUID.randomUUID().toString();
		listener.onComplete(new Bundle());
	}

	public String getAccessToken() {
		return accessToken;
	}

	public interface DialogListener {
		void onComplete(Bundle values);
	}
}
