package com.km.facebookutil;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.android.ImageLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.km.photo.allfilters.FilterGalleryActivity;
import com.km.photo.allfilters.R;
import com.km.photo.allfilters.StarterScreen;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * Shows the photos handed over in the static photos field; that field must be set before this
 * activity starts, or the grid is empty.
 */
public class ImageGrid extends Activity {

	private static final String TAG = "KM";

	public static List<Photo> photos;
	
	public ImageLoader imageLoader; 
	
	
	private ProgressDialog mSpinner;
	AdView adView = null;
		
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.galleryview);

		imageLoader = new ImageLoader(getApplicationContext());

		GridView grid = (GridView) findViewById(R.id.myGrid);
		grid.setAdapter(new ImageAdapter(this));
		grid.setPadding(8, 8, 8, 8);
		
		adView = (AdView) this.findViewById(R.id.adView);

	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);


	}

	
	/**
	 * The ad view is paused, resumed and destroyed together with the activity so it stops work
	 * while hidden.
	 */
	@Override
	public void onPause() {
	  if (adView != null) {
	    adView.pause();
	  }
	  super.onPause();
	}

	@Override
	public void onResume() {
	  super.onResume();
	  if (adView != null) {
	    adView.resume();
	  }
	}

	@Override
	public void onDestroy() {
	  if (adView != null) {
	    adView.destroy();
	  }
	  super.onDestroy();
	}
	
	public class ImageAdapter extends BaseAdapter {
		private Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;
		}

		public int getCount() {
			return photos == null ? 0 : photos.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Each cell shows a thumbnail; clicking it downloads the full-size source and opens the
		 * filter screen.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView;
			if (convertView == null) { // if it's not recycled, initialize some
				imageView = new ImageView(mContext);
				
				imageView.setAdjustViewBounds(false);
			} else {
				imageView = (ImageView) convertView;
			}

			Photo photo = photos.get(position);

			imageLoader.DisplayImage(photo.thumbnail, imageView);

			
			// Copied into a final local so the listener can use it; the position is fixed when the
			// view is bound.
			final int loc = position;
			imageView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					mSpinner = new ProgressDialog(ImageGrid.this);
					mSpinner.requestWindowFeature(Window.FEATURE_NO_TITLE);
					mSpinner.setMessage("Downloading " + " photo");
					mSpinner.show();
					
					ImageDownloader task = new ImageDownloader();  
					task.execute(photos.get(loc).source);   
										
				}
			});

			return imageView;
		}

	}

	/**
	 * Downloads one image, fits it to the screen height and puts it in StarterScreen.bmp for the
	 * filter screen; returns its URL, or null when it could not be had.
	 */
	private class ImageDownloader extends AsyncTask<String, Void, String> { 

		@Override
		protected String doInBackground(String... params) {

			try (InputStream in = (InputStream)new URL(params[0]).getContent()) {
				Bitmap bmpLocal = BitmapFactory.decodeStream(in);
				Display display = getWindowManager().getDefaultDisplay(); 
				StarterScreen.fitToScreen(bmpLocal, display);
				return params[0];

			} catch (Exception e) {
				Log.d(TAG, "unable to download facebook Image", e);
			}

			return(null); 
		}

		@Override
		protected void onPostExecute(String result) { 

			// onPostExecute already runs on the UI thread; after a download this activity finishes
			// so Back skips the grid.
			ImageGrid.this.runOnUiThread(new Runnable() {
			    @Override
			    public void run() {
			    	
			    	if (mSpinner != null) {
			    		mSpinner.dismiss();
			    	}
			    	
			    	// A failed download keeps the grid open, so another photo can be tried.
			    	if (result == null) {
			    		Toast.makeText(ImageGrid.this, "Unable to download the photo. Try again.", Toast.LENGTH_LONG).show();
			    		return;
			    	}
			    	
			    	ImageGrid.this.startActivity(new Intent(ImageGrid.this, FilterGalleryActivity.class));
			    	ImageGrid.this.finish();
			    	
			  
			    }
			});
		} 
	} 

}
