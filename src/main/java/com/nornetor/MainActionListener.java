package com.nornetor;

import android.view.View;

class MainActionListener implements View.OnClickListener {
	final PasteActLandscape activity;

	MainActionListener(final PasteActLandscape pasteActLandscape) {
        this.activity = pasteActLandscape;
    }

    @Override
    public void onClick(final View v) {
        // Unlike the secondary and alt actions, this does not hide backgroundScroll first:
        // setupBackgroundButtons toggles it.
        this.activity.setupBackgroundButtons();
    }
}
