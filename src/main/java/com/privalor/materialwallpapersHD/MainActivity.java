package com.privalor.materialwallpapersHD;

import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.InputStream;
import java.util.Random;

/**
 * Shows one wallpaper image at a time from Constants.IMAGES, selected by index, together with a
 * banner ad and a ViewPagerFragment. The index comes from the launching intent, changes on
 * Shuffle, and is passed to ShareActivity when the set-wallpaper button is tapped.
 * setBackGroundOnScreen is the single place that turns index into the shown label and image.
 */
public class MainActivity extends FragmentActivity {
	ImageView wallpaperImage;
	ViewPagerFragment viewPagerFragment;
	TextView textViewIndex;
	String IMAGE_URLS[] = Constants.IMAGES;
	/**
	 * Defaults to 1, both here and when the intent carries no "index" extra.
	 */
	public int index = 1;
	int maxIndex = 0;
	InputStream istr;
	public ImageView tempImageView;
	public WallpaperManager wManager;
	Fragment fr;
	String tag;

	int titleRes;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_main);
		// The loader is a process-wide singleton, so it is configured once; later creations of
		// this activity reuse that configuration.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(getApplicationContext())
					.defaultDisplayImageOptions(Constants.options).build());
		}

		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		viewPagerFragment = new ViewPagerFragment();
		fragmentTransaction.add(R.id.FragmentContainer, viewPagerFragment, "HELLO");
		fragmentTransaction.commit();

		// Must be read before setBackGroundOnScreen below, which uses it; a value outside 0 to 84
		// would throw when indexing the array.
		index = getIntent().getIntExtra("index", 1);

		maxIndex = getResources().getInteger(R.integer.maxIndex);
		wallpaperImage = findViewById(R.id.imageViewWallpaper);
		textViewIndex = findViewById(R.id.textViewIndex);

		wManager = WallpaperManager.getInstance(getApplicationContext());

		setBackGroundOnScreen();

		AdView mAdView = findViewById(R.id.adView);
		mAdView.setVisibility(View.VISIBLE);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		findViewById(R.id.buttonSetWallpaper).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.setClass(MainActivity.this, ShareActivity.class);
				intent.putExtra("index", index);
				startActivity(intent);
			}
		});

		findViewById(R.id.buttonShuffle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Random rd = new Random();
				// Picks uniformly from 0 to IMAGE_URLS.length-1, currently 0 to 84, and may repeat
				// the current image.
				index = rd.nextInt(IMAGE_URLS.length);
				setBackGroundOnScreen();
			}
		});

	}

	public void setBackGroundOnScreen() {
		// The label shows the raw array index, so 0.png is labelled "0".
		textViewIndex.setText(index + "");
		ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.displayImage(IMAGE_URLS[index], wallpaperImage);

	}

}
