/*
 * Hides the background tool scroller and then opens the sticker dialog through showStickerDialog.
 */
package com.nornetor;

import android.view.View;

class TertiaryActionClickListener implements View.OnClickListener {

	final PasteActPortrait activity;

	TertiaryActionClickListener(PasteActPortrait activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.backgroundScroller.setVisibility(View.GONE);
		activity.showStickerDialog();
	}

}
