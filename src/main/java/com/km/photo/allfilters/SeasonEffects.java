package com.km.photo.allfilters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.Random;

/**
 * Season based photo filters. Each method returns a new ARGB_8888 bitmap the same size; the source
 * is not changed.
 */
public class SeasonEffects {

	// winter: white flakes scattered over the picture, one for every 1000 pixels
	public static Bitmap snow(Bitmap src) {
		int width = src.getWidth();
		int height = src.getHeight();
		Bitmap bmOut = src.copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas = new Canvas(bmOut);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		// At least 1 pixel; a 400x600 picture gets flakes of radius 5 to 10.
		float radius = Math.max(1f, Math.min(width, height)/80f);
		Random random = new Random();
		// A 400x600 picture gets 240 flakes, and one under 1000 pixels gets none. A new Random
		// each call scatters them differently every time.
		for (int i = 0; i < width*height/1000; i++) {
			canvas.drawCircle(random.nextInt(width), random.nextInt(height), radius*(1 + random.nextFloat()), paint);
		}
		return bmOut;
	}

	// autumn: warm colour curves, reds lifted and blues lowered
	public static Bitmap curvesEffect(Bitmap src) {
		int[] pixels = EffectsUtil.getPixels(src);
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			pixels[i] = Color.argb(Color.alpha(p), curve(Color.red(p), 0.7), Color.green(p), curve(Color.blue(p), 1.4));
		}
		return EffectsUtil.toBitmap(pixels, src);
	}

	// the picture with a soft light glow growing towards its edge
	public static Bitmap doHighlightImage(Bitmap src) {
		int width = src.getWidth();
		int height = src.getHeight();
		Bitmap bmOut = src.copy(Bitmap.Config.ARGB_8888, true);
		Paint paint = new Paint();
		// Half the diagonal reaches the corners: 400x600 gives about 360.6. The inner 60% of that
		// radius stays clear.
		paint.setShader(new RadialGradient(width/2f, height/2f, (float) Math.hypot(width, height)/2,
				new int[] { Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(200, 255, 255, 220) },
				new float[] { 0f, 0.6f, 1f }, Shader.TileMode.CLAMP));
		new Canvas(bmOut).drawRect(0, 0, width, height, paint);
		return bmOut;
	}

	private static int curve(int value, double gamma) {
		// 0 and 255 map to themselves; 128 becomes 157 with gamma 0.7 and 97 with 1.4.
		return (int) (255*Math.pow(value/255.0, gamma));
	}
}
