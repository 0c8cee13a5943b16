package com.evteren;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

import java.util.ArrayList;

/**
 * Grid of saved pictures: each cell shows the image, loaded scaled, and its date label.
 */
public class CreationListAdapter extends BaseAdapter {
	private final Context context;
	private final int layoutId;
	private ArrayList<CreationEntry> items;
	private final d_2 displayOptions = new f_2().b(R.drawable.ic_stub)
			.d(android.R.drawable.ic_menu_gallery).c(android.R.drawable.ic_menu_gallery).c();

	public CreationListAdapter(Context context, int layoutId, ArrayList<CreationEntry> items) {
		this.context = context;
		this.layoutId = layoutId;
		this.items = items;
	}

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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(layoutId, parent, false);
		CreationEntry entry = items.get(position);
		((TextView) view.findViewById(R.id.grid_date)).setText(entry.getDate());
		g_2.a().a("file://" + entry.getPath(), (ImageView) view.findViewById(R.id.grid_image),
				displayOptions);
		return view;
	}
}
