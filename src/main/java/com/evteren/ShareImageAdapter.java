/*
 * Backs a grid with one ImageView per icon uri, loaded by ImageLoader with the activity's options.
 * Each cell's tag is its position, which AppIconClickListener uses to look up AppLists.links, so
 * icons and links must line up by index.
 */
package com.evteren;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppIconClickListener;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;

import java.util.ArrayList;

/**
 * The share screen's more-apps grid: one icon per entry; a tap opens that entry's link.
 */
public class ShareImageAdapter extends BaseAdapter {
	private final Activity_SharePic activity;
	private final ArrayList<String> icons;

	public ShareImageAdapter(Activity_SharePic activity, ArrayList<String> icons) {
		this.activity = activity;
		this.icons = icons;
	}

	@Override
	public int getCount() {
		return icons.size();
	}

	@Override
	public Object getItem(int position) {
		return icons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView view = (ImageView) convertView;
		if (view == null) {
			// For example, a 1080 px screen gives 348 px square cells, a little under a third of
			// the width.
			int size = (int) (AppState.screenWidth / 3.1);
			view = new ImageView(activity);
			view.setLayoutParams(new AbsListView.LayoutParams(size, size));
			view.setOnClickListener(new AppIconClickListener(activity));
		}
		// Set on every call, not only at creation, because a recycled cell may now stand for
		// another position.
		view.setTag(position);
		ImageLoader.getInstance().displayImage(icons.get(position), view, activity.options);
		return view;
	}
}
