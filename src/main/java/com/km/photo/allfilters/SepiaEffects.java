/*
 * Sepia-tones a whole picture by handing DivideSepiaColorEffect a rectangle from the origin to the
 * source's full width and height.
 */
package com.km.photo.allfilters;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Sepia toning of the whole picture.
 */
public class SepiaEffects {

	public static Bitmap createSepiaToningEffect(Bitmap src, int depth, double red, double green, double blue) {
		return DivideSepiaColorEffect.createSepiaToningEffect(src, depth, red, green, blue, new Rect(0, 0, src.getWidth(), src.getHeight()));
	}
}
