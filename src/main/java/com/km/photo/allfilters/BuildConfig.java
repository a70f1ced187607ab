package com.km.photo.allfilters;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
