package com.km.photo.allfilters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Splits a picture into two tones along a shape.
 */
public class EffectMaker {

	/**
	 * The picture in applyTone preset inTone where the shape, fitted as ShapeEffects.cropShape fits
	 * it, is opaque, and in preset outTone elsewhere; shape is recycled.
	 */
	public static Bitmap createColorEffect(Bitmap shape, Bitmap src, int inTone, int outTone) {
		// One rectangle over the whole picture, so both tones cover every pixel before the shape
		// splits them.
		Rect bounds = new Rect(0, 0, src.getWidth(), src.getHeight());
		// applyTone gives an immutable bitmap, so the outside is drawn on a mutable copy.
		Bitmap result = DivideSepiaColorEffect.applyTone(outTone, src, bounds).copy(Bitmap.Config.ARGB_8888, true);
		Bitmap inside = ShapeEffects.cropShape(shape, DivideSepiaColorEffect.applyTone(inTone, src, bounds));
		// Where the cropped inside is transparent, the outTone pixels beneath stay visible.
		new Canvas(result).drawBitmap(inside, 0, 0, null);
		// inside is only drawn, never returned, so it is freed here.
		inside.recycle();
		return result;
	}
}
