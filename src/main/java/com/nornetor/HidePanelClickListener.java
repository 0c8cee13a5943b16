package com.nornetor;

import android.view.View;

class HidePanelClickListener implements View.OnClickListener {

	final PasteActPortrait activity;

	HidePanelClickListener(PasteActPortrait activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// Hides the tool panel first, then calls showCreationsDialog.
		activity.backgroundScroller.setVisibility(View.GONE);
		activity.showCreationsDialog();
	}

}
