// Stand-in for the AndroidJhLabs RippleFilter: the JHLabs RippleFilter run on an ARGB pixel array.
package com.jabistudio.androidjhlabs.filter;

public class RippleFilter extends com.jhlabs.image.RippleFilter {

	public int[] filter(int[] pixels, int width, int height) {
		return Pixels.filter(this, pixels, width, height);
	}
}
