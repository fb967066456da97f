package com.privalor.materialwallpapersHD;

/**
 * One row of AppListActivity: the app's title, its package name and the name of its icon in
 * assets/appicons.
 */
public class App {
	private String title;
	private String appPackageName;
	private String iconPath;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAppPackageName() {
		return appPackageName;
	}

	public void setAppPackageName(String appPackageName) {
		this.appPackageName = appPackageName;
	}

	public String getIconPath() {
		return iconPath;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}
}
