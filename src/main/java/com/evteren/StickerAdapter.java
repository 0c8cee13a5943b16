/*
 * Builds the background-colour grid like ColorPaletteAdapter, but with two special cells. Position
 * 0 shows text_nocolor, position 1 shows text_color, and later positions are painted with
 * colors[position] as a swatch. Every cell's ImageView id is set to its colour value and
 * StickerClickListener reports that id, so colors[0] and colors[1] still decide what the two icon
 * cells report.
 */
package com.evteren;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

/**
 * Grid of text-background-colour choices, with one cell per entry of colors. Clicks go to
 * listener.onBackgroundColorSelected.
 */
public class StickerAdapter extends BaseAdapter {
	private int styleId;
	private int[] colors;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;
    Context context;
	ItemSelectionListener listener;

	public StickerAdapter(Context context, int styleId, int[] colors,
			ItemSelectionListener listener) {
		this.context = context;
		this.listener = listener;
		this.styleId = styleId;
		this.colors = colors;

		imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.ic_stub)
        .showImageOnFail(android.R.drawable.ic_menu_gallery)
        .showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
        .build();
	}

	@Override
	public int getCount() {
		return colors.length;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.row_sticker_item, parent, false);
		ImageView img = (ImageView) view.findViewById(R.id.item_sticker_img);		
		img.setId(colors[position]);
		
		// With a colors array of length 5, for example, positions 2 to 4 get swatches of colors[2]
		// to colors[4] and the first two get icons. getCount limits positions to the array length,
		// so a shorter array simply has fewer cells.
		if (position == 0) {
			img.setImageResource(R.drawable.text_nocolor);
		} else if (position == 1) {
			img.setImageResource(R.drawable.text_color);
		} else {
			img.setBackgroundColor(colors[position]);
		}
		
		img.setOnClickListener(new StickerClickListener(this, img));
		return view;
	}
}
