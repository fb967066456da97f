/*
 * Inflates the pager layout, attaches a CustomPagerAdapter built with the host activity, turns
 * swiping on and returns the view to the fragment host.
 */
package com.privalor.materialwallpapersHD;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewPagerFragment extends BaseFragment {
	public static final int INDEX = 3;
	MyViewPager viewPager;
	String[] IMAGE_URLS = Constants.IMAGES;

	CustomPagerAdapter mCustomPagerAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fr_image_viewpager,
				container, false);

		viewPager = rootView.findViewById(R.id.viewpager);
		mCustomPagerAdapter = new CustomPagerAdapter(getActivity());
		viewPager.setAdapter(mCustomPagerAdapter);
		viewPager.setSwipeEnabled(true);
		return rootView;
	}

	/**
	 * The body is empty, so a call here changes nothing.
	 */
	public void update() {
	}
}
