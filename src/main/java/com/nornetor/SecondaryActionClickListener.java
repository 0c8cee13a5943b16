/*
 * Hides the background tool scroller and then opens the text dialog through showTextDialog.
 */
package com.nornetor;

import android.view.View;

class SecondaryActionClickListener implements View.OnClickListener {

	final PasteActPortrait activity;

	SecondaryActionClickListener(PasteActPortrait activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.backgroundScroller.setVisibility(View.GONE);
		activity.showTextDialog();
	}

}
