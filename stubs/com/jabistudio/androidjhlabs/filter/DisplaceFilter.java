// Stand-in for the AndroidJhLabs DisplaceFilter: the JHLabs DisplaceFilter run on an ARGB pixel array.
package com.jabistudio.androidjhlabs.filter;

public class DisplaceFilter extends com.jhlabs.image.DisplaceFilter {

	public int[] filter(int[] pixels, int width, int height) {
		return Pixels.filter(this, pixels, width, height);
	}
}
