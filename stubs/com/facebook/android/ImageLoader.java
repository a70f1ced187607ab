// Stand-in for the app's Facebook ImageLoader (not part of the Facebook SDK): hands each URL on to
// Picasso, which loads it into the ImageView and keeps what the view shows until the picture comes.
package com.facebook.android;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ImageLoader {

	private final Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	public void DisplayImage(String url, ImageView imageView) {
		Picasso.with(context).load(url).noPlaceholder().into(imageView);
	}
}
