/*
 * Shows one bundled image, chosen by the "index" extra, and offers four actions on its decoded
 * bitmap: set it as the wallpaper directly, pass it to another app through an attach-data chooser,
 * share it, or keep a copy in a folder on external storage. The image is decoded once in onCreate
 * and held in orignalBitmap for every action. Apart from the direct wallpaper set, each action
 * shows a progress dialog and writes the bitmap to a file on a worker thread. It then posts a
 * Runnable through a Handler, and that Runnable dismisses the dialog and acts on the result on the
 * UI thread. The file writers are synchronized on the activity, the same lock onDestroy takes
 * before it recycles the bitmap.
 */
package com.privalor.materialwallpapersHD;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.FilenameUtils;

public class ShareActivity extends Activity {

	/**
	 * Set by each permanent save to its target file; the success toast prints this path.
	 */
	File wallpaperOnSDFilePAth;
	String applicationFolderName = "MaterialWallpapers";
	String[] IMAGE_URLS = Constants.IMAGES;
	/**
	 * Written on worker threads by saveToExternalSorage and read by the share and lock-screen
	 * actions to skip rewriting the temp file; it starts false in each instance, so the first such
	 * action in every instance rewrites the file.
	 */
	public Boolean isFileSaved = false;
	/**
	 * Written by saveToExternalSoragePermanent before the result Runnable is posted, so that
	 * Runnable sees the outcome of the same save.
	 */
	public Boolean isFileSavedOnSDCard = false;
	/**
	 * One fixed path at the external storage root, used by both the share and the lock-screen
	 * actions; each rewrite replaces the image saved before.
	 */
	File wallpapertempFilePath = new File(Environment
			.getExternalStorageDirectory()
			+ File.separator
			+ "privaLorWall.jpg");
	/**
	 * Built when the instance is constructed, before onCreate replaces applicationFolderName, so
	 * the path holds the initial folder name.
	 */
	File wallpaperSDCardDirectory = new File(Environment
			.getExternalStorageDirectory()
			+ File.separator
			+ "WallPapers"
			+ File.separator
			+ applicationFolderName
			+ File.separator);
	Bitmap orignalBitmap = null;
	public WallpaperManager wManager;
	ByteArrayInputStream bs;

	String strechWallpaperMessage = "Wallpaper has been set successfully";
	int index = 0;
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_share);
		applicationFolderName = getResources().getString(R.string.app_name);
		// With no extra, the first image is used.
		index = getIntent().getIntExtra("index", 0);
		AssetManager assetManager = getApplicationContext().getAssets();

		InputStream istr;
		try {
			// Only the file name is kept, because getBaseName and getExtension drop any directory:
			// an entry such as "images/a.jpg" opens asset "a.jpg".
			String baseName = FilenameUtils.getBaseName(IMAGE_URLS[index]);
			String extension = FilenameUtils.getExtension(IMAGE_URLS[index]);
			istr = assetManager.open(baseName + "." + extension);
			orignalBitmap = BitmapFactory.decodeStream(istr);
			istr.close();
		} catch (IOException e) {
			// If the open fails the bitmap stays null; the direct set then shows its error toast,
			// and the file savers end with their flag false.
			e.printStackTrace();
		}
		initialization();

		// Only the click-driven wallpaper action uses this, and no click can arrive while onCreate
		// runs, so it is ready before any button is pressed.
		wManager = WallpaperManager.getInstance(getApplicationContext());
	}

	@Override
	protected void onDestroy() {

		// A recycled bitmap can no longer be compressed by any of the save or set actions, so a
		// save still running on a worker thread finishes before it is recycled.
		if (orignalBitmap != null) {
			synchronized (this) {
				orignalBitmap.recycle();
			}
		}

		super.onDestroy();

	}

	public void initialization() {
		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// Created once here, then shown and dismissed by each background action.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Please Wait....");
		progressDialog.hide();
		progressDialog.dismiss();

		// One listener serves all four buttons and dispatches on the id of the clicked view.
		View.OnClickListener clickListner = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.buttonStrech) {
					setWallpaperFullStrech();
				} else if (v.getId() == R.id.buttonScreenLock) {
					saveAndSetScreenLock();
				} else if (v.getId() == R.id.buttonShareAs) {
					saveAndshareWallpaper();
				} else if (v.getId() == R.id.buttonSaveAs) {
					saveWallpaperToSDCardPermanently();
				}

			}
		};

		findViewById(R.id.buttonStrech).setOnClickListener(clickListner);

		findViewById(R.id.buttonScreenLock).setOnClickListener(clickListner);

		findViewById(R.id.buttonShareAs).setOnClickListener(clickListner);

		findViewById(R.id.buttonSaveAs).setOnClickListener(clickListner);

	}

	/**
	 * Runs wholly on the UI thread: it compresses the bitmap at JPEG quality 100 into memory and
	 * passes those bytes to WallpaperManager.setStream.
	 */
	public void setWallpaperFullStrech() {
		System.gc();
		try {
			if (orignalBitmap != null) {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				orignalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				byte[] bitmapdata = bos.toByteArray();
				bs = new ByteArrayInputStream(bitmapdata);
				wManager.setStream(bs);
				wManager.setWallpaperOffsetSteps(0, 0);
				strechWallpaperMessage = "Wallpaper has been set successfully";
				Toast.makeText(getApplicationContext(), strechWallpaperMessage,
						Toast.LENGTH_LONG).show();
			} else {
				strechWallpaperMessage = "There is some error occured.Please try again";
				Toast.makeText(getApplicationContext(), strechWallpaperMessage,
						Toast.LENGTH_LONG).show();
			}

		} catch (IOException e) {
			strechWallpaperMessage = "There is some error occured.Please try again";
			Toast.makeText(getApplicationContext(), strechWallpaperMessage,
					Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

	public void saveWallpaperToSDCardPermanently() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			progressDialog.show();
			// Created on the UI thread during the click, so the posted Runnable runs there and can
			// touch the dialog and show toasts.
			Handler handlerupdate = new Handler();
			final Runnable runnableUpdate = new Runnable() {
				@Override
				public void run() {
					progressDialog.hide();
					progressDialog.dismiss();
					if (isFileSavedOnSDCard) {
						Toast.makeText(
								getApplicationContext(),
								"Wallpaper successfully saved on "
										+ wallpaperOnSDFilePAth,
								Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(getApplicationContext(),
								"There is some error occured. Please try again",
								Toast.LENGTH_SHORT).show();
					}

				}
			};
			Thread t = new Thread() {
				@Override
				public void run() {
					// The save, including its flag, completes before the post, so the Runnable
					// reports the result of this save.
					saveToExternalSoragePermanent(orignalBitmap);
					handlerupdate.post(runnableUpdate);
				}
			};
			t.start();
		} else {
			Toast.makeText(
					getApplicationContext(),
					"This feature requires SD Card, Please insert SD Card and try again",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Holds the activity lock for the whole write, so onDestroy cannot recycle the bitmap partway
	 * through. The flag is reset first, so a failure at any step leaves it false.
	 */
	public synchronized void saveToExternalSoragePermanent(Bitmap bitmapImage) {
		isFileSavedOnSDCard = false;
		if (!wallpaperSDCardDirectory.exists()) {
			wallpaperSDCardDirectory.mkdirs();
		}

		String baseName = FilenameUtils.getBaseName(IMAGE_URLS[index]);
		String extension = FilenameUtils.getExtension(IMAGE_URLS[index]);
		// The file takes the asset's name, so saving the same image again deletes and replaces the
		// earlier copy.
		wallpaperOnSDFilePAth = new File(wallpaperSDCardDirectory, baseName
				+ "." + extension);
		if (wallpaperOnSDFilePAth.exists()) {
			wallpaperOnSDFilePAth.delete();
		}

		try {
			wallpaperOnSDFilePAth.createNewFile();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		try (FileOutputStream fos = new FileOutputStream(wallpaperOnSDFilePAth)) {
			// Only "jpg", in any case, selects JPEG; "jpeg", "png" or any other extension is
			// written as PNG, which ignores the quality value because it is lossless.
			if (extension.equalsIgnoreCase("jpg")) {
				bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			} else {
				bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
			}

			isFileSavedOnSDCard = true;
		} catch (Exception e) {
			e.printStackTrace();
			isFileSavedOnSDCard = false;
		}

	}

	/**
	 * Always writes JPEG to the shared temp path; if storage is not mounted nothing is written and
	 * the flag stays false.
	 */
	public synchronized void saveToExternalSorage(Bitmap bitmapImage) {
		isFileSaved = false;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {

			if (wallpapertempFilePath.exists()) {
				wallpapertempFilePath.delete();
			}

			try {
				wallpapertempFilePath.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			try (FileOutputStream fos = new FileOutputStream(
					wallpapertempFilePath)) {
				bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				isFileSaved = true;
			} catch (Exception e) {
				e.printStackTrace();
				isFileSaved = false;
			}
		}

	}

	public void saveAndSetScreenLock() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			progressDialog.show();
			Handler handlerupdate = new Handler();
			final Runnable runnableUpdate = new Runnable() {
				@Override
				public void run() {
					progressDialog.hide();
					progressDialog.dismiss();

					// If the temp file is missing, the dialog closes and no message is shown.
					if (wallpapertempFilePath.exists()) {
						// ACTION_ATTACH_DATA with a file Uri lets the user pick which app uses the
						// image, for example as a lock-screen picture.
						Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
						intent.addCategory(Intent.CATEGORY_DEFAULT);
						try {
							Uri uri = Uri.fromFile(wallpapertempFilePath);
							if (uri != null) {
								intent.setDataAndType(uri, "image/jpeg");
								intent.putExtra("mimeType", "image/jpeg");
								startActivity(Intent.createChooser(intent,
										"Set as:"));
							}
						} catch (Exception e) {
							Toast.makeText(getApplicationContext(),
									"There is some error occured. Please try again",
									Toast.LENGTH_SHORT).show();
						}
					}

				}
			};
			Thread t = new Thread() {
				@Override
				public void run() {
					// The existing temp file is reused only when this instance already saved it
					// and it still exists; otherwise it is rewritten.
					if (!isFileSaved || !wallpapertempFilePath.exists()) {

						saveToExternalSorage(orignalBitmap);
					}
					handlerupdate.post(runnableUpdate);
				}
			};
			t.start();
		} else {
			Toast.makeText(
					getApplicationContext(),
					"This feature requires SD Card, Please insert SD Card and try again",
					Toast.LENGTH_SHORT).show();
		}
	}

	public void saveAndshareWallpaper() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			progressDialog.show();
			Handler handlerupdate = new Handler();
			final Runnable runnableUpdate = new Runnable() {
				@Override
				public void run() {
					progressDialog.hide();
					progressDialog.dismiss();
					// As in the lock-screen action, a missing file ends silently after the dialog
					// closes.
					if (wallpapertempFilePath.exists()) {
						Uri uri = Uri.fromFile(wallpapertempFilePath);
						Intent shareIntent = new Intent(Intent.ACTION_SEND);
						shareIntent
								.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
						shareIntent.setType("image/jpeg");
						startActivity(Intent.createChooser(shareIntent,
								"Share"));
					}
				}
			};
			Thread t = new Thread() {
				@Override
				public void run() {
					if (!isFileSaved || !wallpapertempFilePath.exists()) {
						saveToExternalSorage(orignalBitmap);
					}
					handlerupdate.post(runnableUpdate);
				}
			};
			t.start();
		} else {
			Toast.makeText(
					getApplicationContext(),
					"This feature requires SD Card, Please insert SD Card and try again",
					Toast.LENGTH_SHORT).show();
		}
	}
}
