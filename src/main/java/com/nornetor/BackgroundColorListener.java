/*
 * Receives the color picker's result for the text background: OK paints the edit text's background
 * with the chosen color, and cancel changes nothing.
 */
package com.nornetor;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final PasteActLandscape activity;

	BackgroundColorListener(final PasteActLandscape pasteActLandscape) {
        this.activity = pasteActLandscape;
    }
    @Override
    public void onOk(final AmbilWarnaDialog dialog, final int color) {
        // Kept on the activity so the opacity seek bar can later reapply this color's red, green
        // and blue with its own alpha.
        this.activity.textBackgroundColor = color;
        this.activity.editText.setBackgroundColor(color);
    }

    @Override
    public void onCancel(final AmbilWarnaDialog dialog) {
    }
}
