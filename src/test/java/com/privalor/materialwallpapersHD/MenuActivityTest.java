package com.privalor.materialwallpapersHD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
	private MenuActivity menu;

	/** Starts the manifest's launcher activity, as a home screen does. */
	@Before
	public void startFromLauncher() throws Exception {
		// Resolving the launcher through getLaunchIntentForPackage also checks that the manifest
		// makes MenuActivity the launcher, since the cast fails otherwise.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.privalor.materialwallpapersHD");
		Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		menu = (MenuActivity) Robolectric.buildActivity(start, launch).setup().get();
	}

	/**
	 * getNextStartedActivity removes the intent it returns from the shadow's queue, so each call
	 * sees only what its own click started.
	 */
	private Intent click(int id) {
		menu.findViewById(id).performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void startsWithItsThreeButtons() {
		assertEquals("View Wallpapers", ((Button) menu.findViewById(R.id.buttonViewWallpapers)).getText().toString());
		assertEquals("G4 Wallpapers", ((Button) menu.findViewById(R.id.buttondownloadApp1)).getText().toString());
		assertEquals("Rate Us", ((Button) menu.findViewById(R.id.buttonRateUs)).getText().toString());
	}

	@Test
	public void viewWallpapersOpensTheViewer() {
		assertEquals(MainActivity.class.getName(), click(R.id.buttonViewWallpapers).getComponent().getClassName());
	}

	@Test
	public void otherAppButtonOpensItsStorePageUntilItIsInstalled() throws Exception {
		assertEquals("market://details?id=com.privalor.g4wallpapers", click(R.id.buttondownloadApp1).getDataString());
		// Without rebuilding the menu, the same button is expected to switch from the store page
		// to the installed app's launcher activity once the package exists.
		ComponentName main = TestSupport.install("com.privalor.g4wallpapers");
		assertEquals(main, click(R.id.buttondownloadApp1).getComponent());
	}

	@Test
	public void rateUsOpensThisAppsStorePage() {
		assertEquals("market://details?id=com.privalor.materialwallpapersHD", click(R.id.buttonRateUs).getDataString());
	}

	@Test
	public void withoutAStoreAppRatingOpensTheWebPage() throws Exception {
		String web = "https://play.google.com/store/apps/details?id=com.privalor.materialwallpapersHD";
		IntentFilter browser = new IntentFilter(Intent.ACTION_VIEW);
		browser.addCategory(Intent.CATEGORY_DEFAULT);
		browser.addDataScheme("https");
		shadowOf(menu.getPackageManager()).addIntentFilterForActivity(TestSupport.install("org.example.browser"), browser);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertEquals(web, click(R.id.buttonRateUs).getDataString());
		// The back dialog's positive button is expected to take the same fallback path.
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(web, shadowOf(menu).getNextStartedActivity().getDataString());
	}

	@Test
	public void backAsksForARatingAndOnlyNoExitCloses() {
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idles the main looper so that any work posted by the click runs before its results are
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.privalor.materialwallpapersHD",
				shadowOf(menu).getNextStartedActivity().getDataString());
		// Choosing to rate must leave the menu running.
		assertFalse(menu.isFinishing());

		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isFinishing());
	}
}
