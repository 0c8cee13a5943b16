package com.nornetor;

import android.view.View;

class SecondaryActionListener implements View.OnClickListener {
	final PasteActLandscape activity;

	SecondaryActionListener(final PasteActLandscape pasteActLandscape) {
        this.activity = pasteActLandscape;
    }

    @Override
    public void onClick(final View v) {
        // The options are hidden before the activity handles the action.
        this.activity.backgroundScroll.setVisibility(View.GONE);
        this.activity.showTextDialog();
    }
}
