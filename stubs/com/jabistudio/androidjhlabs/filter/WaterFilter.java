// Stand-in for the AndroidJhLabs WaterFilter: the JHLabs WaterFilter run on an ARGB pixel array.
package com.jabistudio.androidjhlabs.filter;

public class WaterFilter extends com.jhlabs.image.WaterFilter {

	public int[] filter(int[] pixels, int width, int height) {
		return Pixels.filter(this, pixels, width, height);
	}
}
