// Stand-in for the AndroidJhLabs EdgeFilter: the JHLabs EdgeFilter run on an ARGB pixel array.
package com.jabistudio.androidjhlabs.filter;

public class EdgeFilter extends com.jhlabs.image.EdgeFilter {

	public int[] filter(int[] pixels, int width, int height) {
		return Pixels.filter(this, pixels, width, height);
	}
}
