package com.km.photo.allfilters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class EffectsUtil {
	/**
	 * Draws the shape over the picture at the picture's size. The shape's opaque areas cover the
	 * picture as a frame.
	 */
	public static Bitmap cropFrame(Bitmap shape, Bitmap picture){
        int picW  = picture.getWidth();
        int picH  = picture.getHeight();
        
        // The scaling is unfiltered, so edges in the frame are not smoothed.
        Bitmap resizebitmap=Bitmap.createScaledBitmap(shape, picW, picH, false);
              
        Bitmap bmOut = Bitmap.createBitmap(picW, picH, Bitmap.Config.ARGB_8888);
        
        Canvas mCanvas = new Canvas(bmOut);
        
        Paint mPaint = new Paint();
        mCanvas.drawBitmap(picture, 0, 0, mPaint);
        
        mCanvas.drawBitmap(resizebitmap, 0, 0, mPaint);
	           
        return bmOut;
	}

	/**
	 * The pixels of src row by row, as CrazyEffects reads them for its filters.
	 */
	public static int[] getPixels(Bitmap src) {
		int[] pixels = new int[src.getWidth()*src.getHeight()];
		src.getPixels(pixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
		return pixels;
	}

	/**
	 * A new ARGB_8888 bitmap of src's size made from the given pixels.
	 */
	public static Bitmap toBitmap(int[] pixels, Bitmap src) {
		return Bitmap.createBitmap(pixels, src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
	}
}
