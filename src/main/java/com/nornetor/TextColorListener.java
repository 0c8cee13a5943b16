package com.nornetor;

import yuku.ambilwarna.a_2;
import yuku.ambilwarna.i;

class TextColorListener implements i {
	final PasteActLandscape activity;

	TextColorListener(final PasteActLandscape pasteActLandscape) {
        this.activity = pasteActLandscape;
    }


    /**
     * The two-argument a applies the given color to the edit text; the one-argument a does
     * nothing.
     */
    @Override
    public void a(final a_2 dialog, final int color) {
        this.activity.editText.setTextColor(color);
    }

    @Override
    public void a(final a_2 dialog) {
    }
}
