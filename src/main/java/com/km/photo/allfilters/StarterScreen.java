package com.km.photo.allfilters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.View;

import com.km.facebookutil.FriendsList;

import java.io.InputStream;

/**
 * The launcher: picks a photo from the gallery, fits it to the screen and opens the filter groups;
 * its Facebook button opens a friend's photos instead.
 */
public class StarterScreen extends Activity {

	private static final String TAG = "KM";
	/**
	 * onActivityResult ignores any result that doesn't carry this code.
	 */
	private static final int PICK_PHOTO = 1;

	/**
	 * The photo that every filter works on, and its top-left third, which the previews use.
	 */
	public static Bitmap bmp, thumbnail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.starter);
	}

	// Wired by name from the layout's gallery button.
	public void onGallery(View v) {
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO);
	}

	// Wired by name from the layout's Facebook button: a friend's photos instead of the gallery's.
	public void onFacebook(View v) {
		startActivity(new Intent(this, FriendsList.class));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Backing out of the picker leaves the photo as it was.
		if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null) {
			return;
		}
		try {
			InputStream in = getContentResolver().openInputStream(data.getData());
			Bitmap bmpLocal = BitmapFactory.decodeStream(in);
			in.close();
			// fitToScreen runs before the next screen starts, so bmp is ready for it. A photo that
			// can't be decoded throws here, is logged, and nothing opens.
			fitToScreen(bmpLocal, getWindowManager().getDefaultDisplay());
			startActivity(new Intent(this, FilterGalleryActivity.class));
		} catch (Exception e) {
			Log.d(TAG, "unable to open the picked photo", e);
		}
	}

	/**
	 * Fits the photo to the screen height into bmp and puts its top-left third in thumbnail;
	 * bmpLocal is recycled.
	 */
	public static void fitToScreen(Bitmap bmpLocal, Display display) {
		int width = display.getWidth();  // deprecated
		int height = display.getHeight();  // deprecated

		// Landscape images are scaled and then turned 90 degrees so they fill the portrait
		// screen.
		if (bmpLocal.getHeight() < bmpLocal.getWidth()){

			// For example an 800x600 image on a 480x800 screen: k1 = 0.75, yy = 600,
			// scaled to 600x480 and rotated to 480x600.
			double k1 = (double)bmpLocal.getHeight()/bmpLocal.getWidth();

			int yy  =  (int) (height * k1);

			// The size is given as yy by screen width because the bitmap is turned afterwards.
			Bitmap temp_bitmap = Bitmap.createScaledBitmap(bmpLocal, yy, width, true);

			bmpLocal.recycle();

			// landscape pictures are turned upright
			Matrix matrix = new Matrix();
			matrix.postRotate(90);

			// The rotation makes the output yy tall and width wide.
			Bitmap new_bitmap = Bitmap.createBitmap(temp_bitmap, 0, 0, yy, width, matrix, true);

			temp_bitmap.recycle();

			StarterScreen.bmp = new_bitmap;

		} else {
			// Portrait: keeps the aspect ratio at full screen height, e.g. 600x800 on an
			// 800-high screen gives 600x800.
			double k1 = (double)bmpLocal.getWidth()/bmpLocal.getHeight();

			// The width can exceed the screen's: 400x600 on an 800-high screen gives 533x800.
			int yy  =  (int) (height * k1);

			StarterScreen.bmp = Bitmap.createScaledBitmap(bmpLocal, yy, height, true);

			bmpLocal.recycle();
		}

		// The thumbnail is the top-left third in each dimension, not a scaled-down copy.
		StarterScreen.thumbnail = Bitmap.createBitmap(StarterScreen.bmp, 0, 0, StarterScreen.bmp.getWidth()/3, StarterScreen.bmp.getHeight()/3);
	}
}
