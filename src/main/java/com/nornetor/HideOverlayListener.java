package com.nornetor;

import android.view.View;

class HideOverlayListener implements View.OnClickListener {
	final PasteActLandscape activity;

	HideOverlayListener(final PasteActLandscape pasteActLandscape) {
        this.activity = pasteActLandscape;
    }

    @Override
    public void onClick(final View v) {
        // The options are hidden before the activity handles the click.
        this.activity.backgroundScroll.setVisibility(View.GONE);
        this.activity.showCreations();
    }
}
