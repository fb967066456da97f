/*
 * Turns each App of an AppManager into a list row showing its title, an icon decoded from assets
 * and an installed note. getView gets an inflater and hands off to loadView, which inflates a new
 * row per call, fills it from the App at that position, and tags it with the position for the
 * shared click listener.
 */
package com.privalor.materialwallpapersHD;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class AdapterAppList extends ArrayAdapter<App> {
	private Activity context;
	private AppManager appManager;
	private View.OnClickListener clickListenerListItem;

	public AdapterAppList(Activity Context, int ResourceId, AppManager appManagerIn,
			View.OnClickListener clickListenerIn) {
		// The adapter is backed by the manager's own list object.
		super(Context, ResourceId, appManagerIn.getAppList());

		context = Context;
		appManager = appManagerIn;
		this.clickListenerListItem = clickListenerIn;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		View view = v;
		try {
			LayoutInflater vi;
			vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = loadView(view, vi, position);
		} catch (Exception E) {
		}
		return view;
	}

	private View loadView(View view, LayoutInflater layoutInflator, int position) {
		view = layoutInflator.inflate(R.layout.row_applist, null);
		App app = appManager.getAppAt(position);
		TextView textViewName = view.findViewById(R.id.textViewTitle);

		TextView textViewStatus = view.findViewById(R.id.textViewStatus);
		ImageView iconImageView = view.findViewById(R.id.iconImageView);

		// A null title or the literal text "null" shows as a dash.
		if (app.getTitle() == null || app.getTitle().equals("null"))
			textViewName.setText("-");
		else
			textViewName.setText(app.getTitle() + "");

		Bitmap imageBitmap = getIconImageFromAsset(context, app.getIconPath());

		iconImageView.setImageBitmap(imageBitmap);
		boolean status = CommonUtilities.appInstalledOrNot(app.getAppPackageName(), context);
		// Row 0 always gets empty status text; other rows have it set only when the package is
		// installed.
		if (position == 0)
			textViewStatus.setText("");
		else if (status == true)
			textViewStatus.setText("Installed on your Device");

		view.setOnClickListener(clickListenerListItem);
		// AppListActivity reads this tag back as the App index.
		view.setTag(position);
		return view;
	}

	/**
	 * For "abstractvol1" this opens appicons/abstractvol1.png from assets; any failure returns
	 * null and the row shows no icon.
	 */
	public Bitmap getIconImageFromAsset(Context ctx, String imageName) {
		Bitmap bitmap = null;
		try {
			AssetManager assetManager = ctx.getResources().getAssets();

			InputStream buffer = new BufferedInputStream((assetManager.open("appicons/" + imageName + ".png")));
			bitmap = BitmapFactory.decodeStream(buffer);
			buffer.close();
			return bitmap;
		} catch (Exception e) {
		}
		return bitmap;
	}

}
