// Stand-in for the AndroidJhLabs OffsetFilter: the JHLabs OffsetFilter run on an ARGB pixel array.
package com.jabistudio.androidjhlabs.filter;

public class OffsetFilter extends com.jhlabs.image.OffsetFilter {

	public int[] filter(int[] pixels, int width, int height) {
		return Pixels.filter(this, pixels, width, height);
	}
}
