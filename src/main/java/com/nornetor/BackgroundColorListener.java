package com.nornetor;

import yuku.ambilwarna.a_2;
import yuku.ambilwarna.i;

class BackgroundColorListener implements i {
	final PasteActLandscape activity;

	BackgroundColorListener(final PasteActLandscape pasteActLandscape) {
        this.activity = pasteActLandscape;
    }
    @Override
    public void a(final a_2 dialog, final int color) {
        // Keeps the color so OpacitySeekBarListener can reuse its red, green and blue with a new
        // alpha.
        this.activity.textBackgroundColor = color;
        this.activity.editText.setBackgroundColor(color);
    }

    @Override
    public void a(final a_2 dialog) {
    }
}
