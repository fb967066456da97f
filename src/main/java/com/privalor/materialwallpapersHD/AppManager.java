/*
 * Wraps one ArrayList of App; getAppList returns that list itself, so the adapter built on it
 * shares its entries. Index methods throw on out-of-range positions as ArrayList does.
 */
package com.privalor.materialwallpapersHD;

import java.util.ArrayList;

public class AppManager {
	private ArrayList<App> AppList;

	public AppManager() {
		AppList = new ArrayList<App>();
	}

	public int getSize() {
		return AppList.size();
	}

	public void addApp(App App) {
		AppList.add(App);
	}

	public App getAppAt(int location) {
		return AppList.get(location);
	}

	public void setAppAt(int location, App App) {
		AppList.set(location, App);
	}

	public void removeAppAt(int location) {
		AppList.remove(location);
	}

	public ArrayList<App> getAppList() {
		return AppList;
	}

	public void Clear() {
		AppList.clear();
	}

	public void addCollection(AppManager collection) {
		AppList.addAll(collection.getAppList());
	}

}
