/*
 * Robolectric tests of ShareActivity opened for wallpaper 7, with native graphics and mounted
 * external storage. Every result is checked as a bitmap that must be 36 pixels wide and whose
 * sampled pixel must match the asset's colour within TestSupport.near. That holds whether the
 * bitmap comes from the WallpaperManager shadow, the scratch JPEG privaLorWall.jpg or the saved
 * PNG. The share and save tests poll with TestSupport.await before checking.
 */
package com.privalor.materialwallpapersHD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {
	private ShareActivity share;
	private File scratch;

	/** Opens the share screen as the viewer's Set Wallpaper does for wallpaper 7. */
	@Before
	public void openForWallpaper7() {
		// Marks external storage mounted for every test; the last test unmounts it after setup to
		// reach the refusal path.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		scratch = new File(Environment.getExternalStorageDirectory(), "privaLorWall.jpg");
		share = Robolectric.buildActivity(ShareActivity.class, new Intent().putExtra("index", 7)).setup().get();
	}

	private void assertIsWallpaper7(Bitmap bitmap) throws Exception {
		assertEquals(36, bitmap.getWidth());
		assertTrue(TestSupport.near(bitmap.getPixel(18, 32), TestSupport.wallpaperColour(share, 7)));
	}

	private void assertIsWallpaper7(File file) throws Exception {
		byte[] bytes = Files.readAllBytes(file.toPath());
		assertIsWallpaper7(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
	}

	/** Clicks the button and returns the intent that the chooser it starts offers. */
	private Intent chosen(int button) throws Exception {
		share.findViewById(button).performClick();
		// Waits up to ten seconds for any started activity. It peeks so the intent stays queued
		// for getNextStartedActivity below.
		assertTrue(TestSupport.await(() -> shadowOf(share).peekNextStartedActivity() != null));
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The scratch file must already hold wallpaper 7 when the chooser starts, since the
		// offered intents point at it.
		assertIsWallpaper7(scratch);
		// The chooser carries the real intent in EXTRA_INTENT, so that inner intent is returned
		// for checking.
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void setsTheWallpaper() throws Exception {
		share.findViewById(R.id.buttonStrech).performClick();
		// Reads the bitmap the WallpaperManager shadow holds for the system wallpaper. It is
		// checked right after the click without polling, so setting it is expected to finish
		// synchronously.
		assertIsWallpaper7(shadowOf(WallpaperManager.getInstance(share)).getBitmap(WallpaperManager.FLAG_SYSTEM));
		assertEquals("Wallpaper has been set successfully", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setAsOffersTheScratchJpegToAttach() throws Exception {
		Intent attach = chosen(R.id.buttonScreenLock);
		assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
		assertEquals("image/jpeg", attach.getType());
		assertEquals(Uri.fromFile(scratch), attach.getData());
	}

	@Test
	public void shareSendsTheScratchJpeg() throws Exception {
		Intent send = chosen(R.id.buttonShareAs);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(scratch), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void saveWritesThePngAndToastsItsPath() throws Exception {
		// The PNG is expected in WallPapers/MaterialWallpapers under external storage, named after
		// the index.
		File saved = new File(Environment.getExternalStorageDirectory(), "WallPapers/MaterialWallpapers/7.png");
		share.findViewById(R.id.buttonSaveAs).performClick();
		assertTrue(TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null));
		assertEquals("Wallpaper successfully saved on " + saved, ShadowToast.getTextOfLatestToast());
		assertIsWallpaper7(saved);
	}

	@Test
	public void withoutStorageAsksForAnSdCardAndWritesNothing() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		share.findViewById(R.id.buttonSaveAs).performClick();
		assertEquals("This feature requires SD Card, Please insert SD Card and try again",
				ShadowToast.getTextOfLatestToast());
		// Checks the top folder rather than the file, so even creating the empty directory would
		// fail the test.
		assertFalse(new File(Environment.getExternalStorageDirectory(), "WallPapers").exists());
	}
}
