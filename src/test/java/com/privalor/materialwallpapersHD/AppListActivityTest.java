/*
 * Robolectric tests of AppListActivity. Each test fakes installed packages with
 * TestSupport.install before building the activity. It then reads rows straight from the list
 * adapter to check their titles, icons and install status, and what a tap starts.
 */
package com.privalor.materialwallpapersHD;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppListActivityTest {
	private static final String[] TITLES = { "Pink Wallpapers Vol 1", "Abstract Wallpapers Vol 1",
			"Abstract Wallpapers Vol 2", "Life Quotes Wallpapers", "Green Wallpapers", "Nature Wallpapers",
			"Nexus 5 Wallpapers" };

	private AppListActivity appList;

	/**
	 * Asks the adapter for a fresh row with a null convertView rather than reading the ListView's
	 * children, so any position can be checked whether or not it is laid out.
	 */
	private View row(int position) {
		ListView listView = appList.findViewById(R.id.listView);
		return listView.getAdapter().getView(position, null, listView);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listsTheSevenAppsWithIconsAndInstallStatus() throws Exception {
		TestSupport.install("com.saudagran.pinkwallpapers1");
		TestSupport.install("com.saudagran.wallpaperapp");
		appList = Robolectric.buildActivity(AppListActivity.class).setup().get();

		assertEquals(TITLES.length, ((ListView) appList.findViewById(R.id.listView)).getAdapter().getCount());
		for (int i = 0; i < TITLES.length; i++) {
			View row = row(i);
			assertEquals(TITLES[i], text(row, R.id.textViewTitle));
			ImageView icon = row.findViewById(R.id.iconImageView);
			assertEquals(16, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
			// Only row 1 is expected to show the installed label, since its package matches the
			// second install; the first install is expected to mark no row.
			assertEquals(i == 1 ? "Installed on your Device" : "", text(row, R.id.textViewStatus));
		}
	}

	@Test
	public void aTapOpensTheAppWhenInstalledElseItsStorePage() throws Exception {
		ComponentName installed = TestSupport.install("com.saudagran.wallpaperapp");
		appList = Robolectric.buildActivity(AppListActivity.class).setup().get();

		row(2).performClick();
		assertEquals("market://details?id=com.saudagran.wallpaperapp2",
				shadowOf(appList).getNextStartedActivity().getDataString());
		row(1).performClick();
		assertEquals(installed, shadowOf(appList).getNextStartedActivity().getComponent());
	}
}
