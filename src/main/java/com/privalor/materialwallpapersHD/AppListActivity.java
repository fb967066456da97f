/*
 * Shows a fixed list of seven App entries and, on a tap, opens the app if installed or its store
 * page if not. onCreate must call initialization first, since it builds the click listener, finds
 * the ListView and fills the static appManager that both the adapter and the listener read.
 */
package com.privalor.materialwallpapersHD;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

public class AppListActivity extends Activity {
	/**
	 * Static and replaced on each initialization call; the adapter and the click listener read the
	 * same instance.
	 */
	public static AppManager appManager;
	ListView listView;
	private AdapterAppList adapterAppList;
	private View.OnClickListener clickListenerListItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activityapplist);
		initialization();
		adapterAppList = new AdapterAppList(AppListActivity.this, R.layout.row_applist, appManager,
				clickListenerListItem);
		listView.setAdapter(adapterAppList);
	}

	public void initialization() {
		clickListenerListItem = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tag is set by AdapterAppList to the row position, which equals the index in
				// appManager.
				int index = (Integer) v.getTag();
				App app = appManager.getAppAt(index);
				boolean status = CommonUtilities.appInstalledOrNot(app.getAppPackageName(), AppListActivity.this);

				if (status == true) {
					PackageManager manager = getPackageManager();
					Intent i;
					try {
						i = manager.getLaunchIntentForPackage(app.getAppPackageName());
						// A missing launch intent is turned into NameNotFoundException so it lands
						// in the same empty catch, and the tap does nothing.
						if (i == null)
							throw new PackageManager.NameNotFoundException();
						i.addCategory(Intent.CATEGORY_LAUNCHER);
						startActivity(i);
					} catch (PackageManager.NameNotFoundException e) {					}
				} else {
					try {
						// The market scheme needs a store app; without one,
						// ActivityNotFoundException sends the user to the web URL instead.
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + app.getAppPackageName())));
					} catch (ActivityNotFoundException anfe) {
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/details?id="
										+ app.getAppPackageName())));
					}
				}
			}
		};

		listView = findViewById(R.id.listView);
		appManager = new AppManager();

		// Entries are added in display order; this first one is row 0, whose status text the
		// adapter leaves blank. Each icon path names a PNG under assets/appicons.
		App app = new App();
		app.setTitle("Pink Wallpapers Vol 1");
		app.setAppPackageName("com.saudagran.pinkwallpapers1");
		app.setIconPath("pinkwallpapersvol1");
		appManager.addApp(app);

		app = new App();
		app.setTitle("Abstract Wallpapers Vol 1");
		app.setAppPackageName("com.saudagran.wallpaperapp");
		app.setIconPath("abstractvol1");
		appManager.addApp(app);

		app = new App();
		app.setTitle("Abstract Wallpapers Vol 2");
		app.setAppPackageName("com.saudagran.wallpaperapp2");
		app.setIconPath("abstractvol2");
		appManager.addApp(app);

		app = new App();
		app.setTitle("Life Quotes Wallpapers");
		app.setAppPackageName("com.saudagran.lifequoteswallpapers");
		app.setIconPath("lifequoteswallpapers");
		appManager.addApp(app);

		app = new App();
		app.setTitle("Green Wallpapers");
		app.setAppPackageName("com.saudagran.greenwallpaper1");
		app.setIconPath("greenwallpapers");
		appManager.addApp(app);

		app = new App();
		app.setTitle("Nature Wallpapers");
		app.setAppPackageName("com.saudagran.naturewallpaper1");
		app.setIconPath("naturewallpapersvol1");
		appManager.addApp(app);

		app = new App();
		app.setTitle("Nexus 5 Wallpapers");
		app.setAppPackageName("com.saudagran.nexus5wallpapers");
		app.setIconPath("nexus5wallpapers");
		appManager.addApp(app);

	}

}
