package com.km.photo.allfilters;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.jabistudio.androidjhlabs.filter.PinchFilter;
import com.jabistudio.androidjhlabs.filter.TwirlFilter;
import com.jabistudio.androidjhlabs.filter.WaterFilter;

/**
 * Funny photo conversions. Each method returns a new ARGB_8888 bitmap the same size; the source is
 * not changed. The distortions reach half the shorter side around the middle.
 */
public class FunnyEffects {

	// the middle of the picture bulged out
	public static Bitmap curvesEffect(Bitmap src) {
		PinchFilter pinchFilter = new PinchFilter();
		// A negative amount pushes pixels out from the middle instead of pinching them in.
		pinchFilter.setAmount(-0.8f);
		// Half the shorter side keeps the circle inside the picture: a 400x600 source gets radius
		// 200.
		pinchFilter.setRadius(Math.min(src.getWidth(), src.getHeight())/2f);
		return EffectsUtil.toBitmap(pinchFilter.filter(EffectsUtil.getPixels(src), src.getWidth(), src.getHeight()), src);
	}

	// colours inverted, alpha kept
	public static Bitmap toNegative(Bitmap src) {
		int[] pixels = EffectsUtil.getPixels(src);
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			// Each channel becomes 255 minus itself, so red 30 turns 225; applying it twice gives
			// the source back.
			pixels[i] = Color.argb(Color.alpha(p), 255 - Color.red(p), 255 - Color.green(p), 255 - Color.blue(p));
		}
		return EffectsUtil.toBitmap(pixels, src);
	}

	public static Bitmap waterEffect(Bitmap src) {
		WaterFilter waterFilter = new WaterFilter();
		waterFilter.setRadius(Math.min(src.getWidth(), src.getHeight())/2f);
		return EffectsUtil.toBitmap(waterFilter.filter(EffectsUtil.getPixels(src), src.getWidth(), src.getHeight()), src);
	}

	public static Bitmap twirlEffect(Bitmap src) {
		TwirlFilter twirlFilter = new TwirlFilter();
		// Math.PI radians is half a turn.
		twirlFilter.setAngle((float) Math.PI);
		twirlFilter.setRadius(Math.min(src.getWidth(), src.getHeight())/2f);
		return EffectsUtil.toBitmap(twirlFilter.filter(EffectsUtil.getPixels(src), src.getWidth(), src.getHeight()), src);
	}
}
