// Stand-in for the AndroidJhLabs BlockFilter: the JHLabs BlockFilter run on an ARGB pixel array.
package com.jabistudio.androidjhlabs.filter;

public class BlockFilter extends com.jhlabs.image.BlockFilter {

	public int[] filter(int[] pixels, int width, int height) {
		return Pixels.filter(this, pixels, width, height);
	}
}
