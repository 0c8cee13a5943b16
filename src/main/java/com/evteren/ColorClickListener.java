/*
 * Sends the clicked palette cell's view id to the adapter's listener; ColorPaletteAdapter set that
 * id to the cell's colour value.
 */
package com.evteren;

import android.view.View;
import android.widget.ImageView;

class ColorClickListener implements View.OnClickListener{
	private final ImageView view;
	final ColorPaletteAdapter owner;

	ColorClickListener(ColorPaletteAdapter owner, ImageView view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void onClick(View arg0) {		
		owner.listener.onTextColorSelected(view.getId());
	}
}
