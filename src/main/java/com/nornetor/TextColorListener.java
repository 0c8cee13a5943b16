/*
 * Applies the color chosen in the picker as the edit text's text color; cancel leaves it
 * unchanged, and unlike the background picker nothing is stored.
 */
package com.nornetor;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final PasteActLandscape activity;

	TextColorListener(final PasteActLandscape pasteActLandscape) {
        this.activity = pasteActLandscape;
    }


    @Override
    public void onOk(final AmbilWarnaDialog dialog, final int color) {
        this.activity.editText.setTextColor(color);
    }

    @Override
    public void onCancel(final AmbilWarnaDialog dialog) {
    }
}
