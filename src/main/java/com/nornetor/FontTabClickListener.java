/*
 * Switches the text dialog to its font tab. The font button is highlighted and the other five tab
 * buttons are reset to text_no, the keyboard is hidden, and only the font grid is shown. A new
 * FontAdapter over activity.fontNames is built on every tap and replaces the one in
 * activity.fontAdapter.
 */
package com.nornetor;

import android.view.View;

import com.evteren.FontAdapter;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

class FontTabClickListener implements View.OnClickListener {

	final PasteActPortrait activity;

	FontTabClickListener(PasteActPortrait activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.keyboardButton.setBackgroundResource(R.drawable.text_no);
		activity.fontButton.setBackgroundResource(R.color.textviewcolor);
		activity.stickerListButton.setBackgroundResource(R.drawable.text_no);
		activity.stickerGridButton.setBackgroundResource(R.drawable.text_no);
		activity.alignButton.setBackgroundResource(R.drawable.text_no);
		activity.applyButton.setBackgroundResource(R.drawable.text_no);

		PasteActPortrait.hideKeyboard(activity, activity.textView);

		activity.fontGridView.setVisibility(View.VISIBLE);
		activity.stickerListView.setVisibility(View.GONE);
		activity.stickerGridView.setVisibility(View.GONE);
		// The hide-sticker button is shown only together with the sticker grid.
		activity.hideStickerButton.setVisibility(View.GONE);

		activity.fontAdapter = new FontAdapter(activity, R.layout.row_grid_font, activity.fontNames, activity);
		activity.fontGridView.setAdapter(activity.fontAdapter);

	}

}
