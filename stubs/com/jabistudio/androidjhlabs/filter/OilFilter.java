// Stand-in for the AndroidJhLabs OilFilter: the JHLabs OilFilter run on an ARGB pixel array.
package com.jabistudio.androidjhlabs.filter;

public class OilFilter extends com.jhlabs.image.OilFilter {

	public int[] filter(int[] pixels, int width, int height) {
		return Pixels.filter(this, pixels, width, height);
	}
}
