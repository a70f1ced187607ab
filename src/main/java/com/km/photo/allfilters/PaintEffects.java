package com.km.photo.allfilters;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.jabistudio.androidjhlabs.filter.BlockFilter;
import com.jabistudio.androidjhlabs.filter.EdgeFilter;
import com.jabistudio.androidjhlabs.filter.OilFilter;

/**
 * Photo to paint filters. Each method returns a new ARGB_8888 bitmap the same size; the source is
 * not changed.
 */
public class PaintEffects {

	// each pixel's three channels set to its luminance, alpha kept
	public static Bitmap toGray(Bitmap src) {
		// Base 0 and 20 twentieths leave the luminance itself in every channel.
		return fromLuminance(src, new int[] { 0, 0, 0 }, new int[] { 20, 20, 20 });
	}

	public static Bitmap oilPaintEffect(Bitmap src) {
		OilFilter oilFilter = new OilFilter();
		oilFilter.setRange(3);
		return EffectsUtil.toBitmap(oilFilter.filter(EffectsUtil.getPixels(src), src.getWidth(), src.getHeight()), src);
	}

	public static Bitmap detectEdges(Bitmap src) {
		return EffectsUtil.toBitmap(new EdgeFilter().filter(EffectsUtil.getPixels(src), src.getWidth(), src.getHeight()), src);
	}

	// The edges are bright where the picture changes and dark elsewhere; tripled, they glow.
	public static Bitmap neonEffect(Bitmap src) {
		int[] pixels = new EdgeFilter().filter(EffectsUtil.getPixels(src), src.getWidth(), src.getHeight());
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			// Any channel above 85 would pass 255 when tripled, and Color.argb would let the
			// excess spill into the next channel's bits.
			pixels[i] = Color.argb(Color.alpha(p), Math.min(255, Color.red(p)*3), Math.min(255, Color.green(p)*3), Math.min(255, Color.blue(p)*3));
		}
		return EffectsUtil.toBitmap(pixels, src);
	}

	public static Bitmap blockEffect(Bitmap src) {
		BlockFilter blockFilter = new BlockFilter();
		blockFilter.setBlockSize(8);
		return EffectsUtil.toBitmap(blockFilter.filter(EffectsUtil.getPixels(src), src.getWidth(), src.getHeight()), src);
	}

	// A faded, yellowed old photo: the luminance squeezed into a lighter range, less so in blue.
	public static Bitmap changeToOld(Bitmap src) {
		// Black becomes 70,60,30 and white 248,225,144, so no channel passes 255.
		return fromLuminance(src, new int[] { 70, 60, 30 }, new int[] { 14, 13, 9 });
	}

	/**
	 * Sets each channel of each pixel to base plus twentieths/20 of the pixel's luminance; alpha is
	 * kept.
	 */
	private static Bitmap fromLuminance(Bitmap src, int[] base, int[] twentieths) {
		int[] pixels = EffectsUtil.getPixels(src);
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			// The weights sum to 1, so gray stays within a channel's range; plain gray 100 gives
			// 100.
			int gray = (int) (0.3*Color.red(p) + 0.59*Color.green(p) + 0.11*Color.blue(p));
			// Multiplying before dividing keeps a fraction like 14/20 from rounding to zero.
			pixels[i] = Color.argb(Color.alpha(p), base[0] + gray*twentieths[0]/20, base[1] + gray*twentieths[1]/20, base[2] + gray*twentieths[2]/20);
		}
		return EffectsUtil.toBitmap(pixels, src);
	}
}
