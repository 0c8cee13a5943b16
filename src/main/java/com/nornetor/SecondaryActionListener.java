package com.nornetor;

import android.view.View;

class SecondaryActionListener implements View.OnClickListener {
	final PasteActLandscape activity;

	SecondaryActionListener(final PasteActLandscape pasteActLandscape) {
        this.activity = pasteActLandscape;
    }

    @Override
    public void onClick(final View v) {
        // The options are hidden, with 8 meaning View.GONE, before the activity handles the
        // action.
        this.activity.backgroundScroll.setVisibility(8);
        this.activity.showTextDialog();
    }
}
