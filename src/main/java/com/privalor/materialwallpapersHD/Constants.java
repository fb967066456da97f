/*
 * Holds app-wide constants: intent extra keys, a display configuration for Universal Image Loader,
 * and the list of wallpaper image URIs that MainActivity picks from by index.
 */
package com.privalor.materialwallpapersHD;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public final class Constants {
	private Constants() {
	}	

	public static class Extra {
		public static final String IMAGE_POSITION = "com.nostra13.example.universalimageloader.IMAGE_POSITION";
		public static final String FRAGMENT_INDEX = "com.nostra13.example.universalimageloader.FRAGMENT_INDEX";
	}

	public static class Config {
		public static final boolean DEVELOPER_MODE = false;
	}
	
	 /**
	  * Default image options, installed as the loader's defaults in MainActivity. Images are
	  * cached in memory only, EXIF orientation is applied, and RGB_565 stores 2 bytes per pixel
	  * instead of 4, so a 1080x1920 image takes about 4 MB rather than 8 MB. A corner radius of 0
	  * draws the bitmap without rounding.
	  */
	 public static DisplayImageOptions options = new DisplayImageOptions.Builder()
     .resetViewBeforeLoading(false) 
     .cacheInMemory(true) 
     .cacheOnDisk(false) 
     .considerExifParams(true) 
      .bitmapConfig(Bitmap.Config.RGB_565)
     .displayer(new RoundedBitmapDisplayer(0)) 
     .build();


	 public static final String[] IMAGES = new String[]{
			 "assets://0.png",
				"assets://1.png",
				"assets://2.png",
				"assets://3.png",
				"assets://4.png",
				"assets://5.png",
				"assets://6.png",
				"assets://7.png",
				"assets://8.png",
				"assets://9.png",
				"assets://10.png",
				"assets://11.png",
				"assets://12.png",
				"assets://13.png",
				"assets://14.png",
				"assets://15.png",
				"assets://16.png",
				"assets://17.png",
				"assets://18.png",
				"assets://19.png",
				"assets://20.png",
				"assets://21.png",
				"assets://22.png",
				"assets://23.png",
				"assets://24.png",
				"assets://25.png",
				"assets://26.png",
				"assets://27.png",
				"assets://28.png",
				"assets://29.png",
				"assets://30.png",
				"assets://31.png",
				"assets://32.png",
				"assets://33.png",
				"assets://34.png",
				"assets://35.png",
				"assets://36.png",
				"assets://37.png",
				"assets://38.png",
				"assets://39.png",
				"assets://40.png",
				"assets://41.png",
				"assets://42.png",
				"assets://43.png",
				"assets://44.png",
				"assets://45.png",
				"assets://46.png",
				"assets://47.png",
				"assets://48.png",
				"assets://49.png",
				"assets://50.png",
				"assets://51.png",
				"assets://52.png",
				"assets://53.png",
				"assets://54.png",
				"assets://55.png",
				"assets://56.png",
				"assets://57.png",
				"assets://58.png",
				"assets://59.png",
				"assets://60.png",
				"assets://61.png",
				"assets://62.png",
				"assets://63.png",
				"assets://64.png",
				"assets://65.png",
				"assets://66.png",
				"assets://67.png",
				"assets://68.png",
				"assets://69.png",
				"assets://70.png",
				"assets://71.png",
				"assets://72.png",
				"assets://73.png",
				"assets://74.png",
				"assets://75.png",
				"assets://76.png",
				"assets://77.png",
				"assets://78.png",
				"assets://79.png",
				"assets://80.png",
				"assets://81.png",
				"assets://82.png",
				"assets://83.png",
				"assets://84.png",
		
	};
}
