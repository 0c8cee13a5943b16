/*
 * Builds a three-column grid in the given layout listing image files found by walking external
 * storage, each cell a thumbnail loaded through the shared ImageLoader. The grid stays empty until
 * refresh() runs. refresh() scans recursively, sorts the files with FileDateComparator, swaps them
 * into paths and notifies the grid. A tap reads the path at the tapped position and hands it to
 * callback.onResult.
 */
package com.evteren;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * A grid of thumbnails, put into the given layout, of the JPEG and PNG images found anywhere on
 * external storage, newest first. A tap hands the image's path to the callback.
 */
public class GalleryHelper extends BaseAdapter implements AdapterView.OnItemClickListener {
	private final Activity activity;
	private final StringCallback callback;
	/**
	 * Absolute paths behind the grid; getView, getItem and onItemClick all index into it, and only
	 * refresh changes it.
	 */
	private final ArrayList<String> paths = new ArrayList<String>();
	private final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub)
			.showImageOnFail(android.R.drawable.ic_menu_gallery).showImageForEmptyUri(android.R.drawable.ic_menu_gallery).build();

	public GalleryHelper(Activity activity, LinearLayout layout, StringCallback callback) {
		this.activity = activity;
		this.callback = callback;
		GridView grid = new GridView(activity);
		grid.setNumColumns(3);
		grid.setAdapter(this);
		grid.setOnItemClickListener(this);
		layout.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
	}

	/** Reads the list again from storage. */
	public void refresh() {
		ArrayList<File> files = new ArrayList<File>();
		// The whole tree is walked on the calling thread before paths is touched, so the grid
		// never sees a half-built list.
		scan(Environment.getExternalStorageDirectory(), files);
		Collections.sort(files, new FileDateComparator(activity));
		paths.clear();
		for (File file : files)
			paths.add(file.getAbsolutePath());
		notifyDataSetChanged();
	}

	/** Hidden folders (thumbnail caches and the like) are skipped. */
	private static void scan(File dir, ArrayList<File> out) {
		// listFiles gives null for a folder that cannot be read, which ends that branch instead of
		// failing.
		File[] list = dir.listFiles();
		if (list == null)
			return;
		for (File file : list) {
			// Lower-casing with a fixed locale lets "PHOTO.JPG" match ".jpg" whatever the device
			// language.
			String name = file.getName().toLowerCase(Locale.US);
			if (file.isDirectory()) {
				// Only folders are checked for a leading dot; a file like ".cover.png" is still
				// listed.
				if (!name.startsWith("."))
					scan(file, out);
			} else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
				out.add(file);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		callback.onResult(paths.get(position));
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView view = (ImageView) convertView;
		if (view == null) {
			view = new ImageView(activity);
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Cell height is a third of the screen width, so three columns give roughly square
			// cells; for example, 1080 px wide gives 360 px high.
			view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					activity.getResources().getDisplayMetrics().widthPixels / 3));
		}
		ImageLoader.getInstance().displayImage("file://" + paths.get(position), view, displayOptions);
		return view;
	}
}
