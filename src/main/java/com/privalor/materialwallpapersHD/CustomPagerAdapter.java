/*
 * Supplies a ViewPager with one ImageView per entry of Constants.IMAGES, each filled
 * asynchronously through the shared ImageLoader. A tap on a page writes that page's position into
 * MainActivity.index and asks the activity to redraw its main wallpaper. Because the click handler
 * casts it, the context must be the MainActivity itself.
 */
package com.privalor.materialwallpapersHD;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * One page per entry of Constants.IMAGES. Tapping a page makes its wallpaper the one on
 * MainActivity's screen.
 */
public class CustomPagerAdapter extends PagerAdapter {
	private Context context;

	public CustomPagerAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return Constants.IMAGES.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page is keyed by its own ImageView, the object instantiateItem returns, so an
		// identity check is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		ImageView imageView = new ImageView(context);
		ImageLoader.getInstance().displayImage(Constants.IMAGES[position], imageView);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity mainActivity = (MainActivity) context;
				mainActivity.index = position;
				mainActivity.setBackGroundOnScreen();
			}
		});
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the same view that instantiateItem added, keeping the container's children
		// matched to live pages.
		container.removeView((View) object);
	}
}
