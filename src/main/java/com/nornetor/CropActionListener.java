package com.nornetor;

import android.view.View;

class CropActionListener implements View.OnClickListener {
	final PasteActLandscape activity;

	CropActionListener(final PasteActLandscape pasteActLandscape) {
        this.activity = pasteActLandscape;
    }

    @Override
    public void onClick(final View v) {
        // The options are hidden before the stickers are removed.
        this.activity.backgroundScroll.setVisibility(View.GONE);
        this.activity.faceCutView.reset();
    }
}
