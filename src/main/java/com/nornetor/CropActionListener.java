package com.nornetor;

import android.view.View;

class CropActionListener implements View.OnClickListener {
	final PasteActLandscape activity;

	CropActionListener(final PasteActLandscape pasteActLandscape) {
        this.activity = pasteActLandscape;
    }

    @Override
    public void onClick(final View v) {
        // The options are hidden, with 8 meaning View.GONE, before the sticker view crops.
        this.activity.optionsLayout.setVisibility(8);
        this.activity.stickerView.crop();
    }
}
