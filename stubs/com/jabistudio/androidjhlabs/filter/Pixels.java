// Part of the stand-in for the AndroidJhLabs filters: hands a pixel array to a JHLabs filter
// (com.jhlabs:filters) through a BufferedImage and returns the filtered pixels.
package com.jabistudio.androidjhlabs.filter;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

class Pixels {

	static int[] filter(BufferedImageOp filter, int[] pixels, int width, int height) {
		BufferedImage src = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		src.setRGB(0, 0, width, height, pixels, 0, width);
		return filter.filter(src, null).getRGB(0, 0, width, height, null, 0, width);
	}
}
