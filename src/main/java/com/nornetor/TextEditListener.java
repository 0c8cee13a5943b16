/*
 * Switches the landscape text dialog to its keyboard tab by highlighting that tab, resetting the
 * other five, and toggling the soft keyboard.
 */
package com.nornetor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

class TextEditListener implements View.OnClickListener {
	final PasteActLandscape activity;

	TextEditListener(final PasteActLandscape pasteActLandscape) {
        this.activity = pasteActLandscape;
    }

    @Override
    public void onClick(final View v) {
        // Unlike the font, palette and sticker tabs, this leaves the grids' visibility as it is.
        this.activity.keyboardTab.setBackgroundResource(R.color.textviewcolor);
        this.activity.fontTab.setBackgroundResource(R.drawable.text_no);
        this.activity.paletteTab.setBackgroundResource(R.drawable.text_no);
        this.activity.stickerTab.setBackgroundResource(R.drawable.text_no);
        this.activity.alignTab.setBackgroundResource(R.drawable.text_no);
        this.activity.doneTab.setBackgroundResource(R.drawable.text_no);
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
