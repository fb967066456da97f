package com.privalor.materialwallpapersHD;

/**
 * Flag for the build type. True if the app is built in debug mode.
 */
public final class BuildConfig {
	public static final boolean DEBUG = false;
}
