/*
 * Hides the background tool scroller and then calls reset on pasteView when clicked.
 */
package com.nornetor;

import android.view.View;

class ShowPanelActionClickListener implements View.OnClickListener {

	final PasteActPortrait activity;

	ShowPanelActionClickListener(PasteActPortrait activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		activity.backgroundScroller.setVisibility(View.GONE);
		activity.pasteView.reset();
	}

}
