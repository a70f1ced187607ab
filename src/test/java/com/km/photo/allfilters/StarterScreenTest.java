package com.km.photo.allfilters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.Display;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start: a photo picked from the gallery is fitted to the screen and the filter groups
 * open. This is also the app's start command (README).
 */
@RunWith(RobolectricTestRunner.class)
public class StarterScreenTest {

	/** Starts the app and picks a photo of the given size; returns the start screen. */
	static StarterScreen pickPhoto(int width, int height, int resultCode) {
		// setup() runs the activity through create, start and resume, so the gallery button exists
		// before it is clicked.
		StarterScreen starter = Robolectric.buildActivity(StarterScreen.class).setup().get();
		starter.findViewById(R.id.gallery).performClick();
		ShadowActivity shadow = shadowOf(starter);
		// The click must have started the picker; this takes its intent, which receiveResult needs
		// below.
		Intent pick = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());

		Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		// the top-left quarter red
		Paint red = new Paint();
		red.setColor(Color.RED);
		// The red quarter marks the photo's top left, so turning and mirroring show up as pixel
		// colours.
		new Canvas(photo).drawRect(0, 0, width/2, height/2, red);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// PNG is lossless, so the pure red and blue pixels survive exactly.
		photo.compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri uri = Uri.parse("content://media/external/images/media/" + width + "x" + height);
		shadowOf(starter.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
		shadow.receiveResult(pick, resultCode, new Intent().setData(uri));
		return starter;
	}

	@Test
	public void pickedPhotosAreFittedAndOpenTheFilterGroups() {
		// landscape: scaled to (height * h/w) x width, then turned upright
		StarterScreen starter = pickPhoto(800, 600, Activity.RESULT_OK);
		Display display = starter.getWindowManager().getDefaultDisplay();
		// An 800x600 photo has ratio 600/800 = 0.75; after turning, it spans the screen width and
		// 0.75 of the screen height.
		int yy = (int) (display.getHeight() * 0.75);
		assertEquals(display.getWidth(), StarterScreen.bmp.getWidth());
		assertEquals(yy, StarterScreen.bmp.getHeight());
		// The thumbnail is a third of the fitted photo on each side.
		assertEquals(display.getWidth()/3, StarterScreen.thumbnail.getWidth());
		assertEquals(yy/3, StarterScreen.thumbnail.getHeight());
		// turned clockwise: the photo's red top-left quarter is now at the top right
		assertEquals(Color.BLUE, StarterScreen.bmp.getPixel(0, 0));
		assertEquals(Color.RED, StarterScreen.bmp.getPixel(display.getWidth() - 1, 0));
		assertEquals(FilterGalleryActivity.class.getName(), shadowOf(starter).getNextStartedActivity().getComponent().getClassName());

		// portrait: full screen height, aspect ratio kept, not turned
		starter = pickPhoto(300, 600, Activity.RESULT_OK);
		// For 300x600 the height fills the screen and the width is 300/600 = half of it.
		assertEquals(display.getHeight()/2, StarterScreen.bmp.getWidth());
		assertEquals(display.getHeight(), StarterScreen.bmp.getHeight());
		assertEquals(Color.RED, StarterScreen.thumbnail.getPixel(0, 0));
		assertEquals(FilterGalleryActivity.class.getName(), shadowOf(starter).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backingOutOfThePickerChangesNothing() {
		// bmp is static, so it holds whatever an earlier pick left, possibly null; a cancel must
		// keep that same object.
		Bitmap before = StarterScreen.bmp;
		StarterScreen starter = pickPhoto(800, 600, Activity.RESULT_CANCELED);
		assertSame(before, StarterScreen.bmp);
		// pickPhoto already took the picker intent, so any intent here would be a filter screen
		// started after a cancel.
		assertNull(shadowOf(starter).getNextStartedActivity());
	}
}
