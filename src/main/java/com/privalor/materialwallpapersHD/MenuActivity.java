/*
 * Full-screen menu with three buttons and a back-key dialog. One click listener is shared by all
 * three buttons and chooses its action by view id: open MainActivity, launch or install a fixed
 * companion package, or open this app's own store page. The back key is intercepted so that
 * leaving goes through a dialog offering to rate or exit.
 */
package com.privalor.materialwallpapersHD;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class MenuActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window feature requests must come before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_menu);
		initialization();
	}

	public void initialization() {
		View.OnClickListener clickListner = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ids not matched below do nothing; only the three buttons wired at the end use
				// this listener.
				if (v.getId() == R.id.buttonViewWallpapers) {
					Intent i = new Intent();
					i.setClass(MenuActivity.this, MainActivity.class);
					startActivity(i);
				} else if (v.getId() == R.id.buttondownloadApp1) {
					String packagename = "com.privalor.g4wallpapers";
					// Installed means launch it; otherwise the user is sent to its store listing.
					boolean status = CommonUtilities.appInstalledOrNot(packagename, MenuActivity.this);
					if (status == true) {
						PackageManager manager = getPackageManager();
						Intent In;
						try {
							In = manager.getLaunchIntentForPackage(packagename);
							// A package with no launcher activity yields null; throwing lets the
							// empty catch absorb it, so the tap does nothing.
							if (In == null)
								throw new PackageManager.NameNotFoundException();
							In.addCategory(Intent.CATEGORY_LAUNCHER);
							startActivity(In);
						} catch (PackageManager.NameNotFoundException e) {
						}
					} else {
						try {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename)));
						} catch (ActivityNotFoundException anfe) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri
									.parse("https://play.google.com/store/apps/details?id=" + packagename)));
						}
					}

				} else if (v.getId() == R.id.buttonRateUs) {
					// Uses this app's own package name, so the link follows the build's
					// application id.
					String url = "market://details?id=" + getApplicationContext().getPackageName();
					Intent marketIntent = new Intent(Intent.ACTION_VIEW);
					marketIntent.setData(Uri.parse(url));
					try {
						startActivity(marketIntent);
					} catch (ActivityNotFoundException anfe) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
								"https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
					}
				}
			}
		};

		findViewById(R.id.buttonViewWallpapers).setOnClickListener(clickListner);

		findViewById(R.id.buttondownloadApp1).setOnClickListener(clickListner);

		findViewById(R.id.buttonRateUs).setOnClickListener(clickListner);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key entirely, so finishing happens only through the dialog's negative
		// button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitByBackKey();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	protected void exitByBackKey() {
		AlertDialog alertbox = new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.app_name))
				.setMessage("If you enjoy using this app, Please take a moment to rate it. Thanks a lot!")
				.setPositiveButton("Rate It", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// Same market-then-web fallback as the rate button.
						String urlforRating = "market://details?id=" + getApplicationContext().getPackageName();
						Intent ratingIntent = new Intent(Intent.ACTION_VIEW);
						ratingIntent.setData(Uri.parse(urlforRating));
						try {
							startActivity(ratingIntent);
						} catch (ActivityNotFoundException anfe) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
									"https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
						}
					}
				}).setNegativeButton("No, Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// Ends only this activity; activities below it stay in the stack.
						finish();
					}
				}).show();

	}

}
