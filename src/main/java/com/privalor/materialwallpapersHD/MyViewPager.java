/*
 * Wraps ViewPager so that touch paging works only after setSwipeEnabled(true). While it is off,
 * both touch hooks return false, so the pager neither intercepts gestures nor scrolls.
 */
package com.privalor.materialwallpapersHD;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that pages on touch only while swiping is enabled.
 */
public class MyViewPager extends ViewPager {
	/**
	 * Starts false, so a newly inflated pager ignores swipes.
	 */
	private boolean swipeEnabled;

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSwipeEnabled(boolean swipeEnabled) {
		this.swipeEnabled = swipeEnabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return swipeEnabled && super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return swipeEnabled && super.onTouchEvent(event);
	}
}
