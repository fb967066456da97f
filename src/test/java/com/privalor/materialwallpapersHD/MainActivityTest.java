/*
 * Robolectric tests of the MainActivity viewer, run with native graphics so that real bitmaps are
 * decoded and drawn. A wallpaper counts as shown when its label matches and the centre of the
 * displayed drawable matches the top-left pixel of that wallpaper's asset. That check is polled
 * through TestSupport.await because ImageLoader delivers images asynchronously. Entry intents
 * either carry an explicit index extra or are the ones MenuActivity's button records.
 */
package com.privalor.materialwallpapersHD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	private static MainActivity viewer(Intent intent) {
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	/** The intent that the menu's View Wallpapers button sends. */
	private static Intent fromMenu() {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		menu.findViewById(R.id.buttonViewWallpapers).performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	/**
	 * Draws the drawable into an 8 by 8 bitmap and samples pixel (4, 4), so the check works
	 * whatever the drawable's type or scaling.
	 */
	private static int centreColour(Drawable drawable) {
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		drawable.setBounds(0, 0, 8, 8);
		drawable.draw(new Canvas(bitmap));
		return bitmap.getPixel(4, 4);
	}

	/**
	 * Builds a touch at horizontal position x, halfway down the pager. Every event shares downTime
	 * 1000 and has eventTime 1000 plus at, so one gesture's events belong together and their gaps
	 * set the swipe speed.
	 */
	private static void touch(MyViewPager pager, int action, long at, float x) {
		long start = 1000;
		pager.dispatchTouchEvent(MotionEvent.obtain(start, start + at, action, x, pager.getHeight() / 2f, 0));
	}

	/** The label reads index and, once ImageLoader delivers it, the picture is that wallpaper. */
	private static void assertShows(MainActivity viewer, int index) throws Exception {
		assertEquals(String.valueOf(index), ((TextView) viewer.findViewById(R.id.textViewIndex)).getText().toString());
		int expected = TestSupport.wallpaperColour(viewer, index);
		ImageView picture = viewer.findViewById(R.id.imageViewWallpaper);
		assertTrue("picture of " + index, TestSupport.await(
				() -> picture.getDrawable() != null && TestSupport.near(centreColour(picture.getDrawable()), expected)));
	}

	@Test
	public void showsTheWallpaperAtTheIndexExtraElseTheFirst() throws Exception {
		assertShows(viewer(new Intent().putExtra("index", 7)), 7);
		// Without an index extra, as when coming from the menu, the viewer is expected to start at
		// wallpaper 1, not 0.
		assertShows(viewer(fromMenu()), 1);
	}

	@Test
	public void pagerHoldsEveryWallpaperAndATapShowsThatPage() throws Exception {
		MainActivity viewer = viewer(fromMenu());
		// Idles the looper so the pending fragment work runs before the fragment is looked up by
		// tag.
		shadowOf(Looper.getMainLooper()).idle();
		MyViewPager pager = ((ViewPagerFragment) viewer.getSupportFragmentManager().findFragmentByTag("HELLO")).viewPager;
		assertEquals(Constants.IMAGES.length, pager.getAdapter().getCount());

		// Jumps to page 41 without animation, then swipes right to left from 90% to 10% of the
		// width in 120 ms. Idling two seconds lets the settling scroll finish, so the current item
		// should read 42.
		pager.setCurrentItem(41, false);
		shadowOf(Looper.getMainLooper()).idle();
		float width = pager.getWidth();
		touch(pager, MotionEvent.ACTION_DOWN, 0, width * 0.9f);
		touch(pager, MotionEvent.ACTION_MOVE, 40, width * 0.5f);
		touch(pager, MotionEvent.ACTION_MOVE, 80, width * 0.1f);
		touch(pager, MotionEvent.ACTION_UP, 120, width * 0.1f);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(42, pager.getCurrentItem());

		// A down and an up at the same spot with no move in between is a tap, and the page's click
		// listener should then make 42 the viewer's wallpaper.
		touch(pager, MotionEvent.ACTION_DOWN, 200, width / 2);
		touch(pager, MotionEvent.ACTION_UP, 250, width / 2);
		shadowOf(Looper.getMainLooper()).idle();
		assertShows(viewer, 42);
	}

	@Test
	public void shuffleShowsAValidWallpaper() throws Exception {
		MainActivity viewer = viewer(fromMenu());
		viewer.findViewById(R.id.buttonShuffle).performClick();
		// The random index is only checked to lie within the wallpaper array before the shown
		// picture is verified.
		assertTrue(viewer.index >= 0 && viewer.index < Constants.IMAGES.length);
		assertShows(viewer, viewer.index);
	}

	@Test
	public void setWallpaperOpensTheShareScreenForTheWallpaperOnScreen() {
		MainActivity viewer = viewer(new Intent().putExtra("index", 7));
		viewer.findViewById(R.id.buttonSetWallpaper).performClick();
		Intent share = shadowOf(viewer).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		// The share screen is expected to receive the same index the viewer was opened with.
		assertEquals(7, share.getIntExtra("index", -1));
	}
}
