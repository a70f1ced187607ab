/*
 * Checks the pixel rules behind the filters on small generated bitmaps under Robolectric. picture
 * gives every pixel its own colour from its column and row, so a mirror test can tell which source
 * pixel landed where. plain gives a uniform 90x90 gray for the tone tests. The tests cover the six
 * mirrors, gray and negative, full-picture sepia, and the shape split and crop.
 */
package com.km.photo.allfilters;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.util.function.IntUnaryOperator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The pixel rules that the filters rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class EffectsTest {

	/** A picture whose every pixel differs from the others. */
	static Bitmap picture(int w, int h) {
		int[] pixels = new int[w*h];
		for (int i = 0; i < pixels.length; i++) {
			// Red is column*30 and green row*40, which stay within 255 for the sizes used here.
			// Pixel 0 is half transparent so the alpha-keeping rule is checked on a non-opaque
			// pixel.
			pixels[i] = Color.argb(i == 0 ? 128 : 255, (i % w)*30, (i / w)*40, 200);
		}
		return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}

	static Bitmap plain(int gray) {
		Bitmap bitmap = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.rgb(gray, gray, gray));
		return bitmap;
	}

	/** Checks that each pixel of out comes from the source column (row) that from gives. */
	static void assertMirror(Bitmap out, Bitmap src, boolean vertical, IntUnaryOperator from) {
		int w = src.getWidth(), h = src.getHeight();
		assertEquals(w, out.getWidth());
		assertEquals(h, out.getHeight());
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int k = from.applyAsInt(vertical ? y : x);
				assertEquals(x + "," + y, vertical ? src.getPixel(x, k) : src.getPixel(k, y), out.getPixel(x, y));
			}
		}
	}

	@Test
	public void eachMirrorKeepsOneHalfAndReflectsIt() {
		// Widths 6 and 7 cover an even and an odd split. For 7, w/2 is 3, and getLeftMirrored maps
		// column 3 to 6-3, itself, so the middle column stays.
		for (int w : new int[] { 6, 7 }) {
			Bitmap src = picture(w, w - 1);
			int h = w - 1;
			assertMirror(MirrorEffects.getLeftMirrored(src), src, false, x -> x < w/2 ? x : w-1-x);
			assertMirror(MirrorEffects.getRightMirrored(src), src, false, x -> x >= w/2 ? x : w-1-x);
			assertMirror(MirrorEffects.getTopMirrored(src), src, true, y -> y < h/2 ? y : h-1-y);
			assertMirror(MirrorEffects.getBottomMirrored(src), src, true, y -> y >= h/2 ? y : h-1-y);
			// For w 6, getRightHalfMirrored's sum is 3+5 = 8, so column 3 takes column 5 and
			// column 5 takes column 3.
			assertMirror(MirrorEffects.getRightHalfMirrored(src), src, false, x -> x < w/2 ? x : w/2 + w-1-x);
			assertMirror(MirrorEffects.getLeftHalfMirrored(src), src, false, x -> x >= w/2 ? x : w/2-1-x);
		}
	}

	@Test
	public void grayAndNegativeWorkOnEachPixelAndKeepAlpha() {
		Bitmap src = picture(5, 4);
		Bitmap gray = PaintEffects.toGray(src);
		Bitmap negative = FunnyEffects.toNegative(src);
		for (int y = 0; y < 4; y++) {
			for (int x = 0; x < 5; x++) {
				int p = src.getPixel(x, y);
				// For the half-transparent pixel only alpha is compared.
				if (Color.alpha(p) != 255) {
					assertEquals(Color.alpha(p), Color.alpha(gray.getPixel(x, y)));
					assertEquals(Color.alpha(p), Color.alpha(negative.getPixel(x, y)));
					continue;
				}
				int lum = (int) (0.3*Color.red(p) + 0.59*Color.green(p) + 0.11*Color.blue(p));
				assertEquals(Color.argb(Color.alpha(p), lum, lum, lum), gray.getPixel(x, y));
				assertEquals(Color.argb(Color.alpha(p), 255 - Color.red(p), 255 - Color.green(p), 255 - Color.blue(p)), negative.getPixel(x, y));
			}
		}
	}

	@Test
	public void sepiaTonesThePictureToItsLastPixel() {
		Bitmap sepia = SepiaEffects.createSepiaToningEffect(plain(100), 40, 1.5, 0.6, 0.12);
		// gray 100 plus 40 times each factor
		assertEquals(Color.rgb(160, 124, 104), sepia.getPixel(0, 0));
		// The far corner is checked too, since the rectangle must reach the last column and row.
		// The blue 104 is 104.8 with its fraction dropped.
		assertEquals(Color.rgb(160, 124, 104), sepia.getPixel(89, 89));
	}

	@Test
	public void theShapeSplitsTheTonesAndCropsTheRest() {
		Bitmap circle = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.circle);
		// The shape is passed as a copy because createColorEffect recycles it, and circle is used
		// again for cropShape below.
		Bitmap split = EffectMaker.createColorEffect(circle.copy(Bitmap.Config.ARGB_8888, false), plain(100), 1, 4);
		// The centre lies inside the circle and gets tone 1, which matches the factors of the
		// sepia test above.
		assertEquals(Color.rgb(160, 124, 104), split.getPixel(45, 45));
		// tone 4: 0.88, 1.85, 2.10
		assertEquals(Color.rgb(135, 174, 184), split.getPixel(1, 1));

		Bitmap crop = ShapeEffects.cropShape(circle, plain(100));
		assertEquals(Color.rgb(100, 100, 100), crop.getPixel(45, 45));
		// Corners lie outside the circle and come out fully transparent.
		assertEquals(0, Color.alpha(crop.getPixel(1, 1)));
		assertEquals(0, Color.alpha(crop.getPixel(88, 88)));
	}
}
