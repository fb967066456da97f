package com.privalor.materialwallpapersHD;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Test helpers: another app installed, the main looper idled, a wallpaper's colour compared. */
final class TestSupport {
	private TestSupport() {
	}

	/** Returns the launcher activity of the app it installs. */
	static ComponentName install(String packageName) throws Exception {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		packageManager.installPackage(info);
		ComponentName main = new ComponentName(packageName, packageName + ".Main");
		packageManager.addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		packageManager.addIntentFilterForActivity(main, filter);
		return main;
	}

	/** Idles the main looper until the condition holds, for at most ten seconds. */
	static boolean await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return condition.getAsBoolean();
	}

	/** The colour of the wallpaper asset index.png. */
	static int wallpaperColour(Context context, int index) throws IOException {
		try (InputStream asset = context.getAssets().open(index + ".png")) {
			return BitmapFactory.decodeStream(asset).getPixel(0, 0);
		}
	}

	/** Equal within the rounding of RGB_565 and JPEG, channel by channel. */
	static boolean near(int colour, int expected) {
		for (int shift = 0; shift < 24; shift += 8) {
			if (Math.abs((colour >> shift & 0xff) - (expected >> shift & 0xff)) > 8) {
				return false;
			}
		}
		return true;
	}
}
