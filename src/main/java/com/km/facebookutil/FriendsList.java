package com.km.facebookutil;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.km.photo.allfilters.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs in to Facebook and lists the signed-in user, then each friend; a row opens that person's
 * photos through FriendsArrayAdapter.
 */
public class FriendsList extends Activity {

	private static final String TAG = "KM";
	private static final String APP_ID = "XXXXXXXXXXXXXXX";

	private Facebook facebook = new Facebook(APP_ID);
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friendslist);
		listView = (ListView) findViewById(R.id.friendslist);

		// The friends request starts only from this callback, so nothing is asked of the Graph
		// server until sign-in completes.
		facebook.authorize(this, new String[] { "user_photos", "friends_photos" }, new Facebook.DialogListener() {
			@Override
			public void onComplete(Bundle values) {
				new AsyncFacebookRunner(facebook).request("me/friends", new Bundle(), new FriendsListener());
			}
		});
	}

	/**
	 * Turns the me/friends answer into rows, the signed-in user first; it runs on a background
	 * thread, so the list is filled on the UI thread.
	 */
	private class FriendsListener implements AsyncFacebookRunner.RequestListener {

		@Override
		public void onComplete(String response, Object state) {
			// The "Me" row is added before parsing, so it stays first and is shown even when the
			// answer can't be read.
			final ArrayList<Friend> friends = new ArrayList<Friend>();
			// FriendsArrayAdapter turns the id "me" into me() for its FQL.
			Friend me = new Friend();
			me.id = "me";
			me.name = "Me";
			friends.add(me);
			try {
				// A malformed answer keeps the friends parsed before the bad entry: if the second
				// entry lacks "name", the list shows Me and the first friend.
				JSONArray data = new JSONObject(response).getJSONArray("data");
				for (int i = 0; i < data.length(); i++) {
					Friend friend = new Friend();
					friend.id = data.getJSONObject(i).getString("id");
					friend.name = data.getJSONObject(i).getString("name");
					friends.add(friend);
				}
			} catch (JSONException e) {
				Log.w(TAG, "JSON Error in friends response");
			}
			// Reached after a JSON error too, so the adapter is always set once an answer arrives.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					listView.setAdapter(new FriendsArrayAdapter(facebook, FriendsList.this, R.layout.friendrow, friends));
				}
			});
		}

		// As in FriendsArrayAdapter, the error callbacks tell the user; the list stays empty.
		@Override
		public void onIOException(IOException e, Object state) {
			failed();
		}

		@Override
		public void onFileNotFoundException(FileNotFoundException e, Object state) {
			failed();
		}

		@Override
		public void onMalformedURLException(MalformedURLException e, Object state) {
			failed();
		}

		@Override
		public void onFacebookError(FacebookError e, Object state) {
			failed();
		}

		/**
		 * The toast is posted to the UI thread because these callbacks run on the request's
		 * background thread.
		 */
		private void failed() {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(FriendsList.this, "Unable to get friends. Try again.", Toast.LENGTH_LONG).show();
				}
			});
		}
	}
}
