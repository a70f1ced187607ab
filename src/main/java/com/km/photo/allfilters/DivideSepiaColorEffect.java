/*
 * Builds tinted variants of a photo by splitting it into regions and giving each region one of six
 * tone presets. Each region goes through applyTone, which turns a preset number from getEffect
 * into fixed channel weights for createSepiaToningEffect. That call grays the region's pixels,
 * adds a per-channel tint and returns a full-size bitmap with the region at its top-left. The
 * loops draw that bitmap at the region's corner on an output canvas, so later regions paint over
 * earlier ones, and then recycle it. The diagonal variants rotate the image onto a larger square,
 * cut horizontal bands or blocks there, rotate back and crop.
 */
package com.km.photo.allfilters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

public class DivideSepiaColorEffect {

	
		/**
		 * Tints seven overlapping horizontal strips, each cut to the shape of bitmapShape, and
		 * paints them onto a fresh transparent bitmap the size of src.
		 */
		public static Bitmap createVerticalWaveSepiaColorEffect(Bitmap bitmapShape, Bitmap src) { 
			int width = src.getWidth(); 
			int height = src.getHeight(); 
			
			// The mask spans the full width and one third of the height, so one strip covers two
			// sixth-steps.
			Bitmap resizebitmap=Bitmap.createScaledBitmap(bitmapShape, width, height/3, true);
			Bitmap bmpOut = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvasOut = new Canvas(bmpOut);
			
			Bitmap bmpRes = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvasRes = new Canvas(bmpRes);
			
	        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	        paint.setXfermode(new PorterDuffXfermode(Mode.DST_IN));
		        
	     
	        // Seven strips start at height/6 * shape for shape -1 to 5; with height 600 they start
	        // at -100, 0, 100 … 500 and are 200 tall, so each overlaps half of the next and the
	        // first and last hang past the edges.
	        for(int shape=-1; shape<6; shape++){
		        
		        // Clearing makes each pass start from plain src instead of pixels left by the
		        // previous mask.
		        canvasRes.drawColor(Color.TRANSPARENT, Mode.CLEAR);
		        
		        canvasRes.drawBitmap(src, 0, 0, null);
				
		        // DST_IN keeps the src pixels under the mask, scaled by the mask's alpha;
		        // applyTone later reads only this strip's area.
		        canvasRes.drawBitmap(resizebitmap, 0, height/6 * shape, paint);
				
				// The strip rectangle matches where the mask was drawn and is then clamped to the
				// bitmap; with height 600, shape -1 gives 0..100 and shape 5 gives 500..600.
				Rect bounds = new Rect(0, height/6 * shape, width, height/6 * shape + height/3);
				
				bounds.left = bounds.left >= 0? bounds.left: 0;
				bounds.top = bounds.top >= 0? bounds.top: 0;
				bounds.right = bounds.right <= width? bounds.right: width;
				bounds.bottom = bounds.bottom <= height? bounds.bottom: height;
				
				// getEffect maps -1 to preset 6 and 0..5 to presets 1..6.
				int effect = getEffect(shape);
				Bitmap bitmapEffect = applyTone(effect, bmpRes, bounds);
		        // The tone bitmap holds the strip at its top-left, so drawing it at the strip's
		        // corner puts it back in place; each strip paints over the lower half of the one
		        // before, blending by the alpha the mask left.
		        canvasOut.drawBitmap(bitmapEffect, bounds.left, bounds.top, null);
		        bitmapEffect.recycle();
	        }
			bmpRes.recycle();
			return bmpOut; 
		}
			
	/**
	 * Same steps as the vertical wave with the axes swapped: seven columns width/3 wide, stepped
	 * by width/6, cut to the shape of shape.
	 */
	public static Bitmap createHorizontalWaveSepiaColorEffect(Bitmap shape, Bitmap src) { 
		int width = src.getWidth(); 
		int height = src.getHeight(); 
		
		Bitmap resizebitmap=Bitmap.createScaledBitmap(shape, width/3, height, true);
		Bitmap bmpOut = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvasOut = new Canvas(bmpOut);
		
		Bitmap bmpRes = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvasRes = new Canvas(bmpRes);
		
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(Mode.DST_IN));
         
        for(int shapeCount=-1; shapeCount<6; shapeCount++){
        	// Logs at error level on each pass, with the strip index, its clamped left edge and
        	// the tone bitmap's width.
        	Log.e("shape", "shape " + shapeCount);
	        
	        canvasRes.drawColor(Color.TRANSPARENT, Mode.CLEAR);
	        
	        canvasRes.drawBitmap(src, 0, 0, null);
			
	        canvasRes.drawBitmap(resizebitmap, width/6 * shapeCount, 0, paint);
			
			// With width 600, shapeCount -1 gives -100..100, clamped below to 0..100.
			Rect bounds = new Rect(width/6 * shapeCount, 0, width/6 * shapeCount + width/3, height);
			
			bounds.left = bounds.left >= 0? bounds.left: 0;
			bounds.top = bounds.top >= 0? bounds.top: 0;
			bounds.right = bounds.right <= width? bounds.right: width;
			bounds.bottom = bounds.bottom <= height? bounds.bottom: height;
			
			int effect = getEffect(shapeCount);
			Bitmap tmpBitmap = applyTone(effect, bmpRes, bounds);
			Log.e("rect x", "rect x "+bounds.left);
			Log.e("result width", "width "+tmpBitmap.getWidth());
	        canvasOut.drawBitmap(tmpBitmap, bounds.left, bounds.top, null);
	        tmpBitmap.recycle();
        }
		bmpRes.recycle();
		return bmpOut; 
	}
        
    
    /**
     * Splits the image into six full-width bands of h/6 rows, band i toned with preset i+1.
     */
    public static Bitmap createVerticalDivideSepiaColorEffect(Bitmap bmpOriginal) {        
        Bitmap bmpResult = Bitmap.createBitmap(bmpOriginal.getWidth(), bmpOriginal.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpResult);
        
        int w = bmpOriginal.getWidth();
        int h = bmpOriginal.getHeight();
        // Integer division leaves h % 6 bottom rows outside every band; with h 605 the bands end
        // at row 600 and rows 600..604 stay transparent in the result.
        int separateH = h/6;
        

        Rect bounds = new Rect();
        for(int i=0; i<6; i++){
	        bounds.left = 0;
	        bounds.right = w;
	        bounds.top = i * separateH;
	        bounds.bottom = bounds.top + separateH;
	        
	        
	        Bitmap tempBitmap = applyTone(getEffect(i), bmpOriginal, bounds);
	        
	        canvas.drawBitmap(tempBitmap, bounds.left, bounds.top, null);
	        tempBitmap.recycle();
        }
        
        return bmpResult;  
    }
    
    /**
     * Same as the vertical divide with six columns of width/6; the width % 6 rightmost columns
     * stay transparent.
     */
    public static Bitmap createHorizontalDivideSepiaColorEffect(Bitmap bmpOriginal) {
        Bitmap bmpResult = Bitmap.createBitmap(bmpOriginal.getWidth(), bmpOriginal.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpResult);
        
      
       	int separateW = bmpOriginal.getWidth()/6;
        int h = bmpOriginal.getHeight();
        
        Rect bounds = new Rect();
        for(int i=0; i<6; i++){
	        bounds.left = i*separateW;
	        bounds.right = bounds.left + separateW;
	        bounds.top = 0;
	        bounds.bottom = h;
	        
	        
	        Bitmap tempBitmap = applyTone(getEffect(i), bmpOriginal, bounds);
	        
	        canvas.drawBitmap(tempBitmap, bounds.left, bounds.top, null);
	        tempBitmap.recycle();
        }
        return bmpResult;  
    }
    
    /**
     * Gives the image six diagonal bands: rotates it 45 degrees on a square canvas, tones six
     * horizontal bands there, rotates back and crops the original size from the centre.
     */
    public static Bitmap createDiagonal45DivideSepiaColorEffect(Bitmap bmpOriginal){
    	// The canvas side is the diagonal of the image, so the image still fits after any rotation
    	// about the centre; a 300x400 image gives a 500x500 canvas.
    	double wd = Math.pow(bmpOriginal.getWidth(), 2.0)+Math.pow(bmpOriginal.getHeight(), 2.0);
    	wd = Math.sqrt(wd);
    	
    	Bitmap bitmapResult = Bitmap.createBitmap((int) wd, (int) wd, Bitmap.Config.ARGB_8888);
    	Rect rectOriginal = new Rect(0, 0, bmpOriginal.getWidth(), bmpOriginal.getHeight());
        Canvas canvas = new Canvas(bitmapResult);
        // save and restore keep the rotation to this one draw, so the bands below are cut in
        // unrotated canvas space.
        canvas.save();
        canvas.rotate(45, canvas.getWidth()/2, canvas.getHeight()/2);
        canvas.drawBitmap(bmpOriginal, 
        		canvas.getWidth()/2 - bmpOriginal.getWidth()/2, 
        		canvas.getHeight()/2 - bmpOriginal.getHeight()/2, null);
        canvas.restore();
        
        
        // The bands read from this snapshot because the loop draws into bitmapResult, the bitmap
        // they would otherwise read.
        Bitmap bmpRes = bitmapResult.copy(bitmapResult.getConfig(), true);
        
        
        int w = bmpRes.getWidth();
        int h = bmpRes.getHeight();
        // Bands are one sixth of the square's side, so with a 500 side they are 83 rows and the
        // last 2 rows are not toned.
        int separateH = h/6;
        Bitmap tempBitmap;
        

        Rect bounds = new Rect();
        for(int i=0; i<6; i++){
	        bounds.left = 0;
	        bounds.right = w;
	        bounds.top = i * separateH;
	        bounds.bottom = bounds.top + separateH;
	        
	        
	        tempBitmap = applyTone(getEffect(i), bmpRes, bounds);
	        
	        // Toned bands are drawn with no rotation, so they stay horizontal across the rotated
	        // image.
	        canvas.drawBitmap(tempBitmap, bounds.left, bounds.top, null);
	        tempBitmap.recycle();
        }
        
        // Copies the banded square so it can be drawn back onto the same canvas after clearing it.
        tempBitmap = bitmapResult.copy(bitmapResult.getConfig(), true);
        
        canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
        
    	canvas.save();
     	// Rotating by -45 undoes the first turn, leaving the image upright with the bands at 45
     	// degrees.
     	canvas.rotate(-45, canvas.getWidth()/2, canvas.getHeight()/2);
     	canvas.drawBitmap(tempBitmap,
     			canvas.getWidth()/2 - tempBitmap.getWidth()/2, 
     			canvas.getHeight()/2 - tempBitmap.getHeight()/2, null);
     	canvas.restore();
    	
        // Crops the original size from the centre, where the upright image now lies; with a
        // 300x400 image on a 500 square the crop starts at (100, 50).
        Bitmap croppedBitmap = Bitmap.createBitmap(
        		bitmapResult, 
        		canvas.getWidth()/2 - rectOriginal.width()/2, 
        		canvas.getHeight()/2 - rectOriginal.height()/2, 
        		rectOriginal.width(), 
        		rectOriginal.height());
        
        
    	return croppedBitmap;
    }
    
    /**
     * Mirror of the 45-degree variant: turns the image -45 degrees first and +45 back, so the
     * bands slope the other way.
     */
    public static Bitmap createDiagonal315DivideSepiaColorEffect(Bitmap bmpOriginal){
    	double wd = Math.pow(bmpOriginal.getWidth(), 2.0)+Math.pow(bmpOriginal.getHeight(), 2.0);
    	wd = Math.sqrt(wd);
    	
    	Bitmap bitmapResult = Bitmap.createBitmap((int) wd, (int) wd, Bitmap.Config.ARGB_8888);
    	Rect rectOriginal = new Rect(0, 0, bmpOriginal.getWidth(), bmpOriginal.getHeight());
        Canvas canvas = new Canvas(bitmapResult);
        canvas.save();
        
        
        canvas.rotate(-45, canvas.getWidth()/2, canvas.getHeight()/2);
        canvas.drawBitmap(bmpOriginal, 
        		canvas.getWidth()/2 - bmpOriginal.getWidth()/2, 
        		canvas.getHeight()/2 - bmpOriginal.getHeight()/2, null);
        canvas.restore();
        
        
        Bitmap bmpRes = bitmapResult.copy(bitmapResult.getConfig(), true);
        
        
        int w = bmpRes.getWidth();
        int h = bmpRes.getHeight();
        int separateH = h/6;
        Bitmap tempBitmap;
        

        Rect bounds = new Rect();
        for(int i=0; i<6; i++){
	        bounds.left = 0;
	        bounds.right = w;
	        bounds.top = i * separateH;
	        bounds.bottom = bounds.top + separateH;
	        
	        
	        tempBitmap = applyTone(getEffect(i), bmpRes, bounds);
	        
	        canvas.drawBitmap(tempBitmap, bounds.left, bounds.top, null);
	        tempBitmap.recycle();
        }
        
        tempBitmap = bitmapResult.copy(bitmapResult.getConfig(), true);
        
        canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
        
    	canvas.save();
     	canvas.rotate(45, canvas.getWidth()/2, canvas.getHeight()/2);
     	canvas.drawBitmap(tempBitmap,
     			canvas.getWidth()/2 - tempBitmap.getWidth()/2, 
     			canvas.getHeight()/2 - tempBitmap.getHeight()/2, null);
     	canvas.restore();
    	
        Bitmap croppedBitmap = Bitmap.createBitmap(
        		bitmapResult, 
        		canvas.getWidth()/2 - rectOriginal.width()/2, 
        		canvas.getHeight()/2 - rectOriginal.height()/2, 
        		rectOriginal.width(), 
        		rectOriginal.height());
        
        
    	return croppedBitmap;
    }
    
	// maps a band index to one of the six tone presets of applyTone
	private static int getEffect(int count){
		// Counts -1 and 5 both give preset 6; any value outside -1..5 gives preset 1.
		int effectResult=6;
		switch(count){
		case 0:
			effectResult = 1;
			break;
		case 1: 
			effectResult = 2; 
			break; 
		case 2: 
			effectResult = 3; 
			break; 
		case 3: 
			effectResult = 4; 
			break; 
		case 4: 
			effectResult = 5; 
			break; 
		case 5: 
			effectResult = 6; 
			break; 
		case -1: 
			effectResult = 6; 
			break; 
		default:
			effectResult = 1;
			break;
	}
		return effectResult;
	}
	/**
	 * Picks red, green and blue weights for one of six presets, all with depth 40; any other type
	 * returns bmp itself rather than a new bitmap, while getEffect only yields 1..6.
	 */
	public static Bitmap applyTone(int type ,Bitmap bmp, Rect bounds){
		switch(type){
		case 1:
			bmp = createSepiaToningEffect(bmp, 40, 1.5, 0.6, 0.12, bounds);
			break;
		case 2:
			bmp = createSepiaToningEffect(bmp, 40, 0.88, 2.45, 1.43, bounds);
			break;
	    case 3:
	    	bmp = createSepiaToningEffect(bmp, 40, 1.2, 0.87, 2.10, bounds);
			break;
	    case 4:
	    	bmp = createSepiaToningEffect(bmp, 40, 0.88, 1.85, 2.10, bounds);
			break;
	    case 5:
	    	bmp = createSepiaToningEffect(bmp, 40, 1.50, 0.60, 2.10, bounds);
			break;
	    case 6:
	    	bmp = createSepiaToningEffect(bmp, 40, 1.50, 1.85, 0.12, bounds);
			break;
		}
		return bmp;
	}
	
	/**
	 * Grays the pixels inside bounds, tints them and returns a new width x height bitmap with that
	 * region at its top-left.
	 */
	public static Bitmap createSepiaToningEffect(Bitmap src, int depth, double red, double green, double blue, Rect bounds) 
	{
		// image size
		int width = src.getWidth();
		int height = src.getHeight();
		// pixel buffer, filled from the given bounds
		int[] pixels = new int[width * height] ;
		// The stride is the full width, so the region's rows fill the start of the buffer; the
		// remaining entries stay 0 with alpha 0 and remain transparent after the tint, letting
		// callers draw the whole bitmap without covering other regions.
		src.getPixels(pixels, 0, width, bounds.left, bounds.top, bounds.width(), bounds.height());
		// constant grayscale
		final double GS_RED = 0.3;
		final double GS_GREEN = 0.59;
		final double GS_BLUE = 0.11;
		// color scale
		int A, R, G, B;
		// get color
		int pixel;
		
		// iteration through pixels
		for (int i=0; i < pixels.length; i++) 
		{
			// get pixel color
			pixel = pixels[i];
			// get color on each channel
			A = Color.alpha(pixel);
			R = Color.red(pixel);
			G = Color.green(pixel);
			B = Color.blue(pixel);
			// apply grayscale sample
			
			R = G = B = (int)(GS_RED * R + GS_GREEN * G + GS_BLUE * B);
			// apply intensity level for sepia-toning on each channel

			R += (depth * red); 
			          
            // All weights are positive, so only the upper bound of 255 needs clamping.
            if(R > 255)
            {
            	R = 255;
            }
            
			G += (depth * green);
            
            if(G > 255)
            {
            	G = 255;
            }
            
			B += (depth * blue);
            
            if(B > 255)
            {
            	B = 255;
            }
            
            // set new pixel color to output image
			pixels[i] = Color.argb(A, R, G, B);
		}
		
		// return final image
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}
	
	/**
	 * Like the 45-degree diagonal, but cuts a 6x6 grid of blocks instead of bands, block (i, j)
	 * getting preset ((i + j) % 6) + 1 so equal tones run along diagonals of the grid; the blocks
	 * become diamonds after rotating back.
	 */
	public static Bitmap createDiagonal45SquareBlockDivideSepiaColorEffect(Bitmap bmpOriginal){
    	double wd = Math.pow(bmpOriginal.getWidth(), 2.0)+Math.pow(bmpOriginal.getHeight(), 2.0);
    	wd = Math.sqrt(wd);
    	
    	Bitmap bitmapResult = Bitmap.createBitmap((int) wd, (int) wd, Bitmap.Config.ARGB_8888);
    	Rect rectOriginal = new Rect(0, 0, bmpOriginal.getWidth(), bmpOriginal.getHeight());
        Canvas canvas = new Canvas(bitmapResult);
        canvas.save();
        canvas.rotate(45, canvas.getWidth()/2, canvas.getHeight()/2);
        canvas.drawBitmap(bmpOriginal, 
        		canvas.getWidth()/2 - bmpOriginal.getWidth()/2, 
        		canvas.getHeight()/2 - bmpOriginal.getHeight()/2, null);
        canvas.restore();
        
        
        Bitmap bmpRes = bitmapResult.copy(bitmapResult.getConfig(), true);
        
        
        int w = bmpRes.getWidth();
        int h = bmpRes.getHeight();
        int separateH = h/6;
        int separateW = w/6;
        Bitmap tempBitmap;
        

        Rect bounds = new Rect();
        // each row starts one tone further than the row above
        int from = 0, to= 0;
        for(int i=0; i<6; i++){
        	// to restarts at the row index, so row 2, column 5 uses to % 6 = 1, preset 2.
        	to =from;
	        for(int j=0; j<6; j++){

			        bounds.left = j * separateW;
			        bounds.right = bounds.left + separateW;
			        bounds.top = i * separateH;
			        bounds.bottom = bounds.top + separateH;
			        	        
			        tempBitmap = applyTone(getEffect(to%6), bmpRes, bounds);
			        to++;
			        canvas.drawBitmap(tempBitmap, bounds.left, bounds.top, null);
			        tempBitmap.recycle();

	        }
        	from++;
        }
        
        tempBitmap = bitmapResult.copy(bitmapResult.getConfig(), true);
        
        canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
        
    	canvas.save();
     	canvas.rotate(-45, canvas.getWidth()/2, canvas.getHeight()/2);
     	canvas.drawBitmap(tempBitmap,
     			canvas.getWidth()/2 - tempBitmap.getWidth()/2, 
     			canvas.getHeight()/2 - tempBitmap.getHeight()/2, null);
     	canvas.restore();
    	
        Bitmap croppedBitmap = Bitmap.createBitmap(
        		bitmapResult, 
        		canvas.getWidth()/2 - rectOriginal.width()/2, 
        		canvas.getHeight()/2 - rectOriginal.height()/2, 
        		rectOriginal.width(), 
        		rectOriginal.height());
        
        
    	return croppedBitmap;
    }
	
	/**
	 * Same 6x6 grid and preset order as the square-block variant, without rotation; the remainder
	 * rows and columns stay transparent.
	 */
	public static Bitmap createRectangleBlockDivideSepiaColorEffect(Bitmap bmpOriginal) {        
        Bitmap bmpResult = Bitmap.createBitmap(bmpOriginal.getWidth(), bmpOriginal.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpResult);
        
        int w = bmpOriginal.getWidth();
        int h = bmpOriginal.getHeight();
        int separateH = h/6;
        int separateW = w/6;
        

        Rect bounds = new Rect();
        // each row starts one tone further than the row above
        int from = 0, to= 0;
        for(int i=0; i<6; i++){
        	to =from;
	        for(int j=0; j<6; j++){

			        bounds.left = j * separateW;
			        bounds.right = bounds.left + separateW;
			        bounds.top = i * separateH;
			        bounds.bottom = bounds.top + separateH;
			        	        

			        Bitmap tempBitmap = applyTone(getEffect(to%6), bmpOriginal, bounds);
			        to++;
			        canvas.drawBitmap(tempBitmap, bounds.left, bounds.top, null);
			        tempBitmap.recycle();
	        }
        	from++;
        }
        return bmpResult;
    }
	
	/**
	 * Tones six nested rectangles, each inset by w/12 and h/12 per side more than the last; later,
	 * smaller ones cover the middle, so ring i keeps preset i+1.
	 */
	public static Bitmap createInnerBoxesColorEffect(Bitmap bmpOriginal){
    	
    	Bitmap bitmapResult = Bitmap.createBitmap(bmpOriginal.getWidth(), bmpOriginal.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapResult);
        Rect bounds = new Rect();
        
        int w = bmpOriginal.getWidth();
        int h = bmpOriginal.getHeight();
        
        // With w 1200 the insets are 0, 100 … 500, so the innermost box spans columns 500..700.
        int separateW = w/12; 
        int separateH = h/12;
        
        for(int i=0; i<6; i++){
        	bounds.left = i * separateW;
        	bounds.right = w - i*separateW;
        	bounds.top = i * separateH;
        	bounds.bottom = h - i*separateH;
      
        	Bitmap tempBitmap = applyTone(getEffect(i), bmpOriginal, bounds);
	        canvas.drawBitmap(tempBitmap, bounds.left, bounds.top, null);
	        tempBitmap.recycle();
        }
        return bitmapResult;
    }
	/**
	 * Tones the whole image with preset 5, then paints six shrinking circles over it, each cut
	 * from the original and toned with preset i+1.
	 */
	public static Bitmap createInnerCircleSepiaColorEffect(Bitmap bmpOriginal) { 
		
		
		int w = bmpOriginal.getWidth();
		int h = bmpOriginal.getHeight();
	    int separateW = w/12; 
	    int separateH = h/12;
	    
	    Bitmap bitmapOriginal = Bitmap.createBitmap(bmpOriginal.getWidth(), bmpOriginal.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasOriginal = new Canvas(bitmapOriginal);
        
        Bitmap bitmapOutput = Bitmap.createBitmap(bmpOriginal.getWidth(), bmpOriginal.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasOutput = new Canvas(bitmapOutput);
	        
	    Paint paint = new Paint();
		paint.setColor(Color.CYAN);
		paint.setStyle(Style.FILL);
		
		Paint paintXfer = new Paint();
		paintXfer.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
	
	    Rect bounds = new Rect();
	    
	    // Base layer; the area outside the largest circle keeps this preset.
	    Bitmap applyEffectOnFullBmp = applyTone(getEffect(4), bmpOriginal, new Rect(0, 0, w, h));
	    canvasOriginal.drawBitmap(applyEffectOnFullBmp, 0, 0, null);
	    for(int i=0; i<6; i++){
	        bounds.left = i * separateW;
	        bounds.right = w - i*separateW;
	        bounds.top = i * separateH;
	        bounds.bottom = h - i*separateH;
        
	        // The radius is half the shorter side, using integer division; a 1200x800 image gives
	        // 400 for i = 0 and 334 for i = 1, whose box is 668 rows tall.
	        float levelRadius = bounds.width()>bounds.height()?bounds.height()/2:bounds.width()/2;

	        // Clearing drops the previous circle so each pass masks only its own disc.
	        canvasOutput.drawColor(Color.TRANSPARENT, Mode.CLEAR);
	        // Only the disc's alpha matters: SRC_IN below replaces its colour with the original's
	        // pixels and leaves everything else transparent.
	        canvasOutput.drawCircle(bounds.centerX(), bounds.centerY(), levelRadius, paint);
		
	        canvasOutput.drawBitmap(bmpOriginal, 0, 0, paintXfer);
	        
			// Outside the disc the toned pixels keep alpha 0, so drawing the box leaves the
			// earlier layers showing around the circle.
			Bitmap tempBitmap = applyTone(getEffect(i), bitmapOutput, bounds);
		    canvasOriginal.drawBitmap(tempBitmap, bounds.left, bounds.top, null);
		    tempBitmap.recycle();
		
		}
	    bitmapOutput.recycle();
		return bitmapOriginal;
	}
	
	/**
	 * Same layering as the inner circles, with each mask an oval filling its whole nested box
	 * instead of a circle.
	 */
	public static Bitmap createInnerOvalSepiaColorEffect(Bitmap bmpOriginal) { 
		int w = bmpOriginal.getWidth();
		int h = bmpOriginal.getHeight();
	    int separateW = w/12; 
	    int separateH = h/12;
	    
	    Bitmap bitmapOriginal = Bitmap.createBitmap(bmpOriginal.getWidth(), bmpOriginal.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasOriginal = new Canvas(bitmapOriginal);
        
        Bitmap bitmapOutput = Bitmap.createBitmap(bmpOriginal.getWidth(), bmpOriginal.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasOutput = new Canvas(bitmapOutput);
	        
	    Paint paint = new Paint();
		paint.setColor(Color.CYAN);
		paint.setStyle(Style.FILL);
		
		Paint paintXfer = new Paint();
		paintXfer.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
	
	    Rect bounds = new Rect();
	    
	    Bitmap applyEffectOnFullBmp = applyTone(getEffect(4), bmpOriginal, new Rect(0, 0, w, h));
	    canvasOriginal.drawBitmap(applyEffectOnFullBmp, 0, 0, null);
	    for(int i=0; i<6; i++){
	        bounds.left = i * separateW;
	        bounds.right = w - i*separateW;
	        bounds.top = i * separateH;
	        bounds.bottom = h - i*separateH;
        
	        RectF oval = new RectF(bounds.left,bounds.top,bounds.right,bounds.bottom);

            canvasOutput.drawColor(Color.TRANSPARENT, Mode.CLEAR);
            canvasOutput.drawOval(oval, paint);
		
	        canvasOutput.drawBitmap(bmpOriginal, 0, 0, paintXfer);
	        
			Bitmap tempBitmap = applyTone(getEffect(i), bitmapOutput, bounds);
		    canvasOriginal.drawBitmap(tempBitmap, bounds.left, bounds.top, null);
		    tempBitmap.recycle();
		
		}
	    bitmapOutput.recycle();
		return bitmapOriginal;
	}
	
}
