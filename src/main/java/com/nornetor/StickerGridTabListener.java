/*
 * Switches the text dialog to its sticker grid tab. The grid button is highlighted and the other
 * five are reset, the keyboard is hidden, and the sticker grid and hide-sticker button are shown
 * while the font grid and sticker list are hidden.
 */
package com.nornetor;

import android.view.View;

import com.evteren.StickerAdapter;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

class StickerGridTabListener implements View.OnClickListener {

	final PasteActPortrait activity;

	StickerGridTabListener(PasteActPortrait activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.keyboardButton.setBackgroundResource(R.drawable.text_no);
		activity.fontButton.setBackgroundResource(R.drawable.text_no);
		activity.stickerListButton.setBackgroundResource(R.drawable.text_no);
		activity.stickerGridButton.setBackgroundResource(R.color.textviewcolor);
		activity.alignButton.setBackgroundResource(R.drawable.text_no);
		activity.applyButton.setBackgroundResource(R.drawable.text_no);

		PasteActPortrait.hideKeyboard(activity, activity.textView);

		activity.fontGridView.setVisibility(View.GONE);
		activity.stickerListView.setVisibility(View.GONE);
		activity.stickerGridView.setVisibility(View.VISIBLE);
		// The hide-sticker button is visible only on this tab; the font and list tabs set it to
		// GONE.
		activity.hideStickerButton.setVisibility(View.VISIBLE);
		// A new adapter over the colour list AppState.itemList is built on every tap.
		activity.colorAdapter = new StickerAdapter(activity, R.layout.row_sticker_item, AppState.itemList, activity);
		// The new adapter replaces whatever activity.colorAdapter held from an earlier tap.
		activity.stickerGridView.setAdapter(activity.colorAdapter);

	}

}
