// Stand-in for the AndroidJhLabs KaleidoscopeFilter: the JHLabs KaleidoscopeFilter run on an ARGB pixel array.
package com.jabistudio.androidjhlabs.filter;

public class KaleidoscopeFilter extends com.jhlabs.image.KaleidoscopeFilter {

	public void setCentre(float centreX, float centreY) {
		setCentreX(centreX);
		setCentreY(centreY);
	}

	public int[] filter(int[] pixels, int width, int height) {
		return Pixels.filter(this, pixels, width, height);
	}
}
