/*
 * Switches the text dialog to its sticker list tab. The list button is highlighted and the other
 * five are reset, the keyboard is hidden, and only the sticker list is shown, with the font grid,
 * sticker grid and hide-sticker button all gone.
 */
package com.nornetor;

import android.view.View;

import com.evteren.ColorPaletteAdapter;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

class StickerListTabListener implements View.OnClickListener {

	final PasteActPortrait activity;

	StickerListTabListener(PasteActPortrait activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.keyboardButton.setBackgroundResource(R.drawable.text_no);
		activity.fontButton.setBackgroundResource(R.drawable.text_no);
		activity.stickerListButton.setBackgroundResource(R.color.textviewcolor);
		activity.stickerGridButton.setBackgroundResource(R.drawable.text_no);
		activity.alignButton.setBackgroundResource(R.drawable.text_no);
		activity.applyButton.setBackgroundResource(R.drawable.text_no);

		PasteActPortrait.hideKeyboard(activity, activity.textView);

		activity.fontGridView.setVisibility(View.GONE);
		activity.stickerListView.setVisibility(View.VISIBLE);
		activity.stickerGridView.setVisibility(View.GONE);
		// Unlike the grid tab, this tab hides the hide-sticker button.
		activity.hideStickerButton.setVisibility(View.GONE);
		// Uses ColorPaletteAdapter over the same colour list and row layout as the grid tab. It is
		// rebuilt on each tap.
		activity.colorPaletteAdapter = new ColorPaletteAdapter(activity, R.layout.row_sticker_item, AppState.itemList, activity);

		// The new adapter also replaces whatever activity.colorPaletteAdapter held from an earlier
		// tap.
		activity.stickerListView.setAdapter(activity.colorPaletteAdapter);
		
	}

}
