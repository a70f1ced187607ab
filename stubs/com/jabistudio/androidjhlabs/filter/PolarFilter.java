// Stand-in for the AndroidJhLabs PolarFilter: the JHLabs PolarFilter run on an ARGB pixel array.
package com.jabistudio.androidjhlabs.filter;

public class PolarFilter extends com.jhlabs.image.PolarFilter {

	public int[] filter(int[] pixels, int width, int height) {
		return Pixels.filter(this, pixels, width, height);
	}
}
