/*
 * Each method applies one fixed distortion from the androidjhlabs filter classes to a bitmap and
 * returns a new ARGB_8888 bitmap of the same size. Each reads all pixels into an int array, copies
 * it, runs the configured filter on the copy with the width and height, and wraps the returned
 * array. The source bitmap is only read. Filter settings are constants, except in offset, which
 * shifts by half the image size.
 */
package com.km.photo.allfilters;

import android.graphics.Bitmap;

import com.jabistudio.androidjhlabs.filter.DiffuseFilter;
import com.jabistudio.androidjhlabs.filter.DisplaceFilter;
import com.jabistudio.androidjhlabs.filter.KaleidoscopeFilter;
import com.jabistudio.androidjhlabs.filter.OffsetFilter;
import com.jabistudio.androidjhlabs.filter.PolarFilter;
import com.jabistudio.androidjhlabs.filter.RippleFilter;

public class CrazyEffects {
	
	
	
	/**
	 * Displaces pixels by amount 0.63, wrapping at the edges.
	 */
	public static Bitmap displace(Bitmap src)
	{
		int width = src.getWidth();
		int height = src.getHeight();
		// One packed ARGB int per pixel in row-major order with stride width, e.g. 800x600 gives
		// 480000 entries.
		int[] colourArray = new int[width*height];
		src.getPixels(colourArray, 0, width, 0, 0, width, height);

		// The filter works on a copy, so colourArray stays untouched; the array the filter returns
		// replaces copyData.
		int[] copyData = new int[colourArray.length];
		System.arraycopy(colourArray, 0, copyData, 0, colourArray.length);

		DisplaceFilter displaceFilter = new DisplaceFilter();
		
		displaceFilter.setAmount(0.63f);

		// Sets the filter's WRAP edge mode for pixels sampled outside the image.
		displaceFilter.setEdgeAction(DisplaceFilter.WRAP);
		copyData = displaceFilter.filter(copyData, width, height);

		return Bitmap.createBitmap(copyData, width, height, Bitmap.Config.ARGB_8888);
	}
		

	/**
	 * Only the scale is set; other diffuse settings keep the library defaults.
	 */
	public static Bitmap diffuse(Bitmap src)
	{
		int width = src.getWidth();
		int height = src.getHeight();
		int[] colourArray = new int[width*height];
		src.getPixels(colourArray, 0, width, 0, 0, width, height);

		int[] copyData = new int[colourArray.length];
		System.arraycopy(colourArray, 0, copyData, 0, colourArray.length);

		DiffuseFilter diffuseFilter = new DiffuseFilter();
		
		diffuseFilter.setScale(27f);
		copyData = diffuseFilter.filter(copyData, width, height);

		return Bitmap.createBitmap(copyData, width, height, Bitmap.Config.ARGB_8888);
	}

	public static Bitmap kaleidoscope(Bitmap src)
	{
		int width = src.getWidth();
		int height = src.getHeight();
		int[] colourArray = new int[width*height];
		src.getPixels(colourArray, 0, width, 0, 0, width, height);

		int[] copyData = new int[colourArray.length];
		System.arraycopy(colourArray, 0, copyData, 0, colourArray.length);

		KaleidoscopeFilter kaleidoscopeFilter = new KaleidoscopeFilter();
		
		// The centre (0.5, 0.5) is the image middle, given as fractions of width and height; four
		// sides with zero angles and a zero radius.
		kaleidoscopeFilter.setCentre(0.5f, 0.5f);
		kaleidoscopeFilter.setAngle(0f);
		kaleidoscopeFilter.setAngle2(0f);
		kaleidoscopeFilter.setRadius(0f);
		kaleidoscopeFilter.setSides(4);

		copyData = kaleidoscopeFilter.filter(copyData, width, height);

		return Bitmap.createBitmap(copyData, width, height, Bitmap.Config.ARGB_8888);
	}

	public static Bitmap polarEffect(Bitmap src)
	{
		int width = src.getWidth();
		int height = src.getHeight();
		int[] colourArray = new int[width*height];
		src.getPixels(colourArray, 0, width, 0, 0, width, height);

		int[] copyData = new int[colourArray.length];
		System.arraycopy(colourArray, 0, copyData, 0, colourArray.length);

		PolarFilter polarFilter = new PolarFilter();
		
		// INVERT_IN_CIRCLE is the only polar setting changed from the defaults.
		polarFilter.setType(PolarFilter.INVERT_IN_CIRCLE);
	
		copyData = polarFilter.filter(copyData, width, height);

		return Bitmap.createBitmap(copyData, width, height, Bitmap.Config.ARGB_8888);
	}
	
	public static Bitmap rippleEffect(Bitmap src)
	{
		int width = src.getWidth();
		int height = src.getHeight();
		int[] colourArray = new int[width*height];
		src.getPixels(colourArray, 0, width, 0, 0, width, height);

		int[] copyData = new int[colourArray.length];
		System.arraycopy(colourArray, 0, copyData, 0, colourArray.length);

		RippleFilter rippleFilter = new RippleFilter();
		
		// Uses the same amplitude and wavelength of 60 on both axes, with a sawtooth wave.
		rippleFilter.setXAmplitude(60f);
		rippleFilter.setXWavelength(60f);
		rippleFilter.setYAmplitude(60f);
		rippleFilter.setYWavelength(60f);
		rippleFilter.setWaveType(RippleFilter.SAWTOOTH);
	
		copyData = rippleFilter.filter(copyData, width, height);

		return Bitmap.createBitmap(copyData, width, height, Bitmap.Config.ARGB_8888);
	}
	
	
	public static Bitmap offset(Bitmap src)
	{
		int width = src.getWidth();
		int height = src.getHeight();
		int[] colourArray = new int[width*height];
		src.getPixels(colourArray, 0, width, 0, 0, width, height);

		int[] copyData = new int[colourArray.length];
		System.arraycopy(colourArray, 0, copyData, 0, colourArray.length);

		OffsetFilter offsetFilter = new OffsetFilter();
		
		// Integer halves: a 101x51 image is offset by 50 and 25 pixels.
		offsetFilter.setXOffset(width/2);
		offsetFilter.setYOffset(height/2);
	
		copyData = offsetFilter.filter(copyData, width, height);

		return Bitmap.createBitmap(copyData, width, height, Bitmap.Config.ARGB_8888);
	}
}
