package com.nornetor;

import android.view.View;

class PrimaryActionClickListener implements View.OnClickListener {

	final PasteActPortrait activity;

	PrimaryActionClickListener(PasteActPortrait activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Unlike the secondary and tertiary actions, this does not hide the tool panel first:
		// setupBackgroundButtons toggles it.
		activity.setupBackgroundButtons();
	}

}
