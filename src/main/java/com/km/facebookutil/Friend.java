/*
 * Holds one friend row's id and display name, plus optional picture data.
 */
package com.km.facebookutil;

import android.graphics.Bitmap;

public class Friend {
	public String id;
	public String name;
	public byte[] picture;
	public Bitmap pictureBitmap;
}
