/*
 * Supplies the cells of the more-apps grid on PhotoPickScreen, one per list entry. Each cell is a
 * square image about a third of the screen wide, filled asynchronously by ImageLoader, whose
 * listeners receive the cell's progress bar. Every cell that builds successfully gets a click
 * listener.
 */
package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import ad.my.network.AppLists;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class AppGridAdapter extends BaseAdapter {

	private ArrayList<String> imageUrls;
	final PhotoPickScreen screen;

	public AppGridAdapter(PhotoPickScreen screen,
			ArrayList<String> imageUrls) {
		this.screen = screen;
		this.imageUrls = imageUrls;
	}

	@Override
	public int getCount() {
		return imageUrls.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new cell is inflated on every call; convertView is returned only when inflation itself
		// fails.
		View itemView = null;
		try {
			LayoutInflater inflater = (LayoutInflater) screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			itemView = inflater.inflate(R.layout.c01466, null);
		} catch (Exception e) {
			return convertView;
		}
		try {

			ImageView imageView = (ImageView) itemView
					.findViewById(R.id.imageviewe);

			// Width and height use the same value, so the cell is square; on a 1080-pixel screen,
			// 1080 / 3.1 = 348.4, truncated to 348.
			imageView.getLayoutParams().width = (int) (AppState.screenWidth / (3.1));
			imageView.getLayoutParams().height = (int) (AppState.screenWidth / (3.1));

			final ProgressBar progressBar = (ProgressBar) itemView
					.findViewById(R.id.progressbar1);

			// getCount uses imageUrls, but the URL is read from AppLists.icons; populateAppGrid
			// passes AppLists.icons as imageUrls, so the count and URLs match.
			ImageLoader.getInstance().displayImage(
					AppLists.icons.get(position), imageView,
					screen.displayOptions,
					new ThumbnailLoadingListener(this, progressBar),
					new ThumbnailProgressListener(this, progressBar));

			itemView.setTag(position);
			itemView.setOnClickListener(new AppIconClickListener(this));
		} catch (Exception e) {

		}

		return itemView;
	}
}
