// Stand-in for the AndroidJhLabs TwirlFilter: the JHLabs TwirlFilter run on an ARGB pixel array.
package com.jabistudio.androidjhlabs.filter;

public class TwirlFilter extends com.jhlabs.image.TwirlFilter {

	public int[] filter(int[] pixels, int width, int height) {
		return Pixels.filter(this, pixels, width, height);
	}
}
