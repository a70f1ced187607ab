/*
 * Cuts a picture to the outline of a shape image and returns a new bitmap the size of the picture.
 * The shape is first scaled, keeping its aspect ratio, and centered on a picture-sized canvas,
 * then used as an alpha mask over the picture. The shape bitmap passed in is recycled along the
 * way, so callers must not use it afterwards.
 */
package com.km.photo.allfilters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.Log;

public class ShapeEffects {
	

	
	public static Bitmap cropShape(Bitmap shape, Bitmap picture) {
		int picW = picture.getWidth();
		int picH = picture.getHeight();
		Log.e("photofilter", "photo :" + picW + "x" + picH );
		Bitmap bitmap = fitToViewByRect(shape,picW,picH);
		Log.e("photofilter", "shape :" + bitmap.getWidth() + "x" + bitmap.getHeight() );
		Bitmap result = Bitmap.createBitmap(picW, picH, Bitmap.Config.ARGB_8888);
		Canvas mCanvas = new Canvas(result);
		
		// Draw picture, then keep only the parts covered by the shape
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// DST_IN keeps the already drawn picture only where the mask has alpha, so the picture
		// stays clear wherever the shape is transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		mCanvas.drawBitmap(picture, 0, 0, null);
		mCanvas.drawBitmap(bitmap, 0, 0, paint);
		paint.setXfermode(null);
		return result;
	}
	
	
	// Scales bmp centered into a new bitmap of the given size; bmp is recycled.
	public static Bitmap fitToViewByRect(Bitmap bmp, int screenWidth,
			int screenHeight) {
		RectF defaultRect = new RectF(0, 0, bmp.getWidth(), bmp.getHeight());
		RectF screenRect;
		screenRect = new RectF(0, 0, screenWidth, screenHeight);
		Matrix defToScreenMatrix = new Matrix();
		// CENTER scales by the smaller ratio; for example, a 100x50 shape into 400x400 scales by 4
		// to 400x200 and is shifted down 100, leaving transparent bands above and below.
		defToScreenMatrix.setRectToRect(defaultRect, screenRect,
				Matrix.ScaleToFit.CENTER);

		Bitmap newbmp = Bitmap.createBitmap(screenWidth, screenHeight,
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(newbmp);
		c.drawBitmap(bmp, defToScreenMatrix, null);
		if (bmp != null) {
			bmp.recycle();
		}
		return newbmp;
	}
	
}
