package com.km.photo.allfilters;

import android.graphics.Bitmap;

/**
 * Each method returns a new ARGB_8888 bitmap of the source's size in which one half is replaced by
 * a mirror image; the source is not changed.
 */
public class MirrorEffects {

	// left half kept, its mirror image over the right half
	public static Bitmap getLeftMirrored(Bitmap src) {
		// Width 7 gives from 3, to 7, sum 6: column 3 keeps itself, 4 takes 2 and 6 takes 0.
		return mirror(src, false, src.getWidth()/2, src.getWidth(), src.getWidth()-1);
	}

	// right half kept, its mirror image over the left half
	public static Bitmap getRightMirrored(Bitmap src) {
		return mirror(src, false, 0, src.getWidth()/2, src.getWidth()-1);
	}

	// top half kept, its mirror image over the bottom half
	public static Bitmap getTopMirrored(Bitmap src) {
		return mirror(src, true, src.getHeight()/2, src.getHeight(), src.getHeight()-1);
	}

	// bottom half kept, its mirror image over the top half
	public static Bitmap getBottomMirrored(Bitmap src) {
		return mirror(src, true, 0, src.getHeight()/2, src.getHeight()-1);
	}

	// the right half flipped left to right in place, the left half unchanged
	public static Bitmap getRightHalfMirrored(Bitmap src) {
		// Width 6 gives from 3, to 6, sum 8: column 3 takes 5 and 5 takes 3.
		return mirror(src, false, src.getWidth()/2, src.getWidth(), src.getWidth()/2 + src.getWidth()-1);
	}

	// the left half flipped left to right in place, the right half unchanged
	public static Bitmap getLeftHalfMirrored(Bitmap src) {
		// Width 6 gives sum 2, which swaps columns 0 and 2 and keeps 1.
		return mirror(src, false, 0, src.getWidth()/2, src.getWidth()/2 - 1);
	}

	/**
	 * Columns (or rows, when vertical) from..to-1 take the pixels of column (row) sum minus their
	 * own; all others keep the source's.
	 */
	private static Bitmap mirror(Bitmap src, boolean vertical, int from, int to, int sum) {
		int width = src.getWidth();
		int[] colourArray = EffectsUtil.getPixels(src);
		// Reads come from the untouched colourArray. The half-mirrored variants read the very
		// columns they overwrite, so writing in place would copy already mirrored pixels back.
		int[] copyData = colourArray.clone();
		for (int i = 0; i < copyData.length; i++) {
			int x = i % width;
			int y = i / width;
			int k = vertical ? y : x;
			if (k >= from && k < to) {
				// Pixels are row-major at y*width + x. sum minus k must stay between 0 and the
				// side's length minus 1 for every k in from..to-1, or the index leaves the array.
				copyData[i] = vertical ? colourArray[(sum - y)*width + x] : colourArray[y*width + sum - x];
			}
		}
		return EffectsUtil.toBitmap(copyData, src);
	}
}
