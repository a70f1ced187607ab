// Stand-in for the AndroidJhLabs DiffuseFilter: the JHLabs DiffuseFilter run on an ARGB pixel array.
package com.jabistudio.androidjhlabs.filter;

public class DiffuseFilter extends com.jhlabs.image.DiffuseFilter {

	public int[] filter(int[] pixels, int width, int height) {
		return Pixels.filter(this, pixels, width, height);
	}
}
