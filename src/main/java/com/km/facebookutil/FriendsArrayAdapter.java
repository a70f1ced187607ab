/*
 * Binds a list of friends to rows that show each name and profile picture, and turns a tap on a
 * row into a photo lookup. The tap shows a spinner and sends an FQL query through the async
 * runner. FriendsImageListener parses the reply into Photo objects, stores them in ImageGrid's
 * static photos list and opens ImageGrid. It shows a toast instead when no photos came back or the
 * request failed. The spinner field is shared: the click handler creates it and the listener
 * dismisses it.
 */
package com.km.facebookutil;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.ImageLoader;
import com.km.photo.allfilters.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

	public class FriendsArrayAdapter extends ArrayAdapter<Friend> {
		private final Activity context;
		private final ArrayList<Friend> friends;
		private Facebook facebook;
		private int resourceId;

		/**
		 * Created on each row click and dismissed by FriendsImageListener when the reply or an
		 * error arrives.
		 */
		private ProgressDialog mSpinner;
		
		public ImageLoader imageLoader; 
		
		public FriendsArrayAdapter(Facebook fb, Activity context, int resourceId, ArrayList<Friend> friends) {
			super(context, resourceId, friends);
			this.facebook = fb;
			this.context = context;
			this.friends = friends;
			
			this.resourceId = resourceId;
			
			// Created once per adapter and shared by every row to load profile pictures.
			imageLoader = new ImageLoader(context.getApplicationContext());
			
		}
		
		 @Override
		    public View getView(int position, View convertView, ViewGroup parent) {
			 
			 
			 
			// Reuses a recycled row when the list offers one; otherwise inflates the row layout
			// without attaching it to the parent.
			View rowView = convertView;
			if (rowView == null) {
				LayoutInflater vi = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				rowView = vi.inflate(resourceId, null);
			}

			final Friend f = friends.get(position);

			TextView rowTxt = (TextView) rowView.findViewById(R.id.rowtext_top);

			rowTxt.setText(f.name);
			
			ImageView image = (ImageView) rowView.findViewById(R.id.image);
			// Builds the Graph picture URL from the friend id and the current access token, e.g.
			// id 42 yields the graph host plus /42/picture?access_token= followed by the token.
			imageLoader.DisplayImage("https://graph.facebook.com/" + f.id + "/picture?access_token=" + facebook.getAccessToken(), image);
			
			
			// The listener is set again on each bind, so a recycled row queries the friend now at
			// this position.
			rowView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					
					mSpinner = new ProgressDialog(context);
					mSpinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
					mSpinner.setMessage("Getting " + f.name + " photo's");
					mSpinner.show();
					
					AsyncFacebookRunner mAsyncRunner = new AsyncFacebookRunner(facebook);

					// Get the photos from the user's albums
					String fqlQuery;
					String userid = f.id;
					
					// The literal id "me" stands for the logged-in user, which FQL writes as the
					// function me().
					if (userid.equals("me")){
						userid = "me()";
					}
					// Selects every photo in every album the user owns; the owner value is spliced
					// in without quotes.
					fqlQuery = "SELECT pid, src_small, src,src_big FROM photo WHERE aid in (SELECT aid FROM album WHERE owner="
							+ userid + ")";

					
					Bundle params = new Bundle();
					params.putString("method", "fql.query");
					params.putString("query", fqlQuery);
					// The listener's callbacks arrive on a background thread, which is why the
					// empty case and failed post their toasts through runOnUiThread.
					mAsyncRunner.request(null, params, new FriendsImageListener() );
					

				  }
			});
			
			return rowView;
		}
		 
		 
		 /**
		  * Expects the FQL reply to be a JSON array of photo rows and hands any photos found to
		  * ImageGrid.
		  */
		 public class FriendsImageListener implements AsyncFacebookRunner.RequestListener {

				@Override
				public void onComplete(String response, Object state) {
					// Dismissed before parsing, so the success path and the JSON error path both
					// leave no spinner showing.
					mSpinner.dismiss();
					JSONArray d;
					try {
						Log.d("KM", "response.length(): " + response.length());
						Log.d("KM", "Response: " + response);

						// process the response here: executed in background thread
						d = new JSONArray(response);
						final int numPhotos = (d != null ? d.length() : 0);
						Log.d("KM", "d.length(): " + numPhotos);

						List<Photo> photos = new ArrayList<Photo>();
						for (int i = 0; i < numPhotos; i++) {
							JSONObject jPhotoFB = d.getJSONObject(i);
							Photo photo = new Photo();

							// Prefers src_small as the thumbnail and src_big as the full photo,
							// each falling back to src. For example, a row with only src uses it
							// for both. If src is also missing, getString throws JSONException,
							// which ends the whole parse in failed.
							if (jPhotoFB.has("src_small")) {
								// Thumbnail
								photo.thumbnail = jPhotoFB.getString("src_small");
							}
							
							if (photo.thumbnail == null) {
								// Thumbnail
								photo.thumbnail = jPhotoFB.getString("src");
							}
							
							
							// Photo
							if (jPhotoFB.has("src_big")) {
								photo.source = jPhotoFB.getString("src_big");
							}
							
							if (photo.source == null) {
								photo.source = jPhotoFB.getString("src");
							}

							
							// Id
							photo.id = jPhotoFB.getString("pid");

							photos.add(photo);
							Log.d("KM", "Photo: " + photo);
						}

						// An empty array, e.g. [] for a friend whose albums hold nothing visible,
						// shows a toast posted to the UI thread instead of opening the grid.
						if (photos.size() > 0) {
							// Static hand-off: ImageGrid reads this list when it builds its grid,
							// so it must be set before startActivity.
							ImageGrid.photos = photos;
						
							context.startActivity(new Intent(context, ImageGrid.class));
						} else {
							// no photos
							context.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(
											context,
											"No Photos are Tagged for user or Users security settings prevent this. Check another friend.",
											Toast.LENGTH_LONG).show();
								}
							});

						}

					} catch (JSONException e) {
						// A response that is not a JSON array, such as an error object, ends here.
						Log.w("Facebook-Example", "JSON Error in response");
						failed();
					}

				}

				/**
				 * The error callbacks below close the spinner and tell the user, through failed.
				 */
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
				 * Posts to the UI thread because the callbacks run on a background thread, then
				 * dismisses the spinner and shows a retry toast.
				 */
				private void failed() {
					context.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mSpinner.dismiss();
							Toast.makeText(context, "Unable to get photos. Try again.", Toast.LENGTH_LONG).show();
						}
					});
				}
			}
		 		 

		  
		}
