// Stand-in for the AndroidJhLabs PinchFilter: the JHLabs PinchFilter run on an ARGB pixel array.
package com.jabistudio.androidjhlabs.filter;

public class PinchFilter extends com.jhlabs.image.PinchFilter {

	public int[] filter(int[] pixels, int width, int height) {
		return Pixels.filter(this, pixels, width, height);
	}
}
