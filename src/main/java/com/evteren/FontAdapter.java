/*
 * Builds the font picker grid from an array of asset font file names. Each getView call inflates a
 * row, renders its TextView in that font and tags the view with the name. FontClickListener later
 * reads the tag back and passes it to listener.onFontSelected, so the tag stays the raw asset
 * path.
 */
package com.evteren;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

public class FontAdapter extends BaseAdapter {
	private int layoutId;
	private String[] fontNames;
    private DisplayImageOptions displayOptions;
    Context context;
	ItemSelectionListener listener;

	public FontAdapter(Context context, int layoutId, String[] fontNames,
			ItemSelectionListener listener) {
		this.context = context;
		this.listener = listener;
		this.layoutId = layoutId;
		this.fontNames = fontNames;

        displayOptions = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.ic_stub)
        .showImageOnFail(android.R.drawable.ic_menu_gallery)
        .showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
        .build();
	}

	@Override
	public int getCount() {
		return fontNames.length;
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
		View view = LayoutInflater.from(context).inflate(R.layout.row_grid_font,
				parent, false);
		TextView txt = (TextView) view.findViewById(R.id.item_font_txt);		
		txt.setTag(fontNames[position]);
		// Typeface.createFromAsset loads the font from assets again on every getView call. A name
		// that is not found in assets makes it throw, so every entry of fontNames must be a real
		// asset path.
		txt.setTypeface(Typeface.createFromAsset(context.getAssets(), fontNames[position]));
		txt.setOnClickListener(new FontClickListener(this, txt));
		return view;
	}
}
