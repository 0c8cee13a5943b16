package com.evteren;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

import java.util.ArrayList;

/**
 * Grid of saved pictures: each cell shows the image, loaded scaled, and its date label.
 */
public class CreationListAdapter extends BaseAdapter {
	private final Context context;
	private final int layoutId;
	private ArrayList<CreationEntry> items;
	/**
	 * The stub drawable shows while loading, and the platform gallery icon shows when loading
	 * fails or the URI is empty.
	 */
	private final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
			.showImageOnFail(android.R.drawable.ic_menu_gallery).showImageForEmptyUri(android.R.drawable.ic_menu_gallery).build();

	public CreationListAdapter(Context context, int layoutId, ArrayList<CreationEntry> items) {
		this.context = context;
		this.layoutId = layoutId;
		this.items = items;
	}

	/**
	 * The list is kept by reference, not copied; later changes to it show only after the next
	 * notify.
	 */
	public void update(ArrayList<CreationEntry> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	/** Drops the list; the grid then shows nothing. */
	public void release() {
		items = new ArrayList<CreationEntry>();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they do not stay with an entry across update.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled cells are rebound rather than inflated; inflating with attach false leaves
		// adding the view to the grid.
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(layoutId, parent, false);
		CreationEntry entry = items.get(position);
		((TextView) view.findViewById(R.id.grid_date)).setText(entry.getDate());
		// ImageLoader must be initialised before the first cell binds.
		ImageLoader.getInstance().displayImage("file://" + entry.getPath(), (ImageView) view.findViewById(R.id.grid_image),
				displayOptions);
		return view;
	}
}
