package com.privalor.materialwallpapersHD;

import android.content.Context;
import android.content.pm.PackageManager;

public final class CommonUtilities {
	private CommonUtilities() {
	}

	/**
	 * True when the PackageManager knows the package, that is when it is installed.
	 */
	public static boolean appInstalledOrNot(String packageName, Context context) {
		try {
			context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
