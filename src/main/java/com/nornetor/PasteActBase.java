package com.nornetor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.evteren.ItemSelectionListener;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

public class PasteActBase extends BaseAdapter{
	ItemSelectionListener listener;
	Context context;
	private int[] colors;
	private int styleId;
	private ImageLoader imageLoader;	
	private DisplayImageOptions displayOptions;
	
	public PasteActBase(Context context, int id, int[] list,
			ItemSelectionListener listener) {
		super();
		this.context = context;
		this.listener = listener;
		this.styleId = id;
		this.colors = list;
		// The shared ImageLoader instance must already be initialised with a configuration before
		// getView runs.
		this.imageLoader = ImageLoader.getInstance();
		this.displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loading_1)
				.showImageOnFail(android.R.drawable.ic_menu_gallery)
				.showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
				.build();
	}
	@Override
	public int getCount() {
		return colors.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated for every position and convertView is never reused, which is why
		// the ViewHolder lint warning is suppressed.
		convertView = LayoutInflater.from(this.context).inflate(R.layout.row_sticker_item, parent, false);
		ImageView image = (ImageView) convertView.findViewById(R.id.item_sticker_img);
		// The view id becomes the drawable's resource id, so the cell's id alone identifies which
		// drawable it shows.
		image.setId(colors[position]);
		this.imageLoader.displayImage("drawable://"+colors[position], 
				image, this.displayOptions);
		
		image.setOnClickListener(new ImageViewClickListener(this, image));
		return convertView;
	}
	
}
