/*
 * Switches the landscape text dialog to its font tab. The font tab gets the highlight and the
 * other five tabs the plain background, the keyboard is hidden, and fontGrid is filled with a new
 * FontAdapter built from the activity's fontPaths, with the activity passed both as context and as
 * the last argument.
 */
package com.nornetor;

import android.view.View;

import com.evteren.FontAdapter;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

class FontTabListener implements View.OnClickListener {
	final PasteActLandscape activity;

	FontTabListener(final PasteActLandscape pasteActLandscape) {
        this.activity = pasteActLandscape;
    }

    @Override
    public void onClick(final View v) {
        // Highlights only the font tab and shows only the font grid.
        this.activity.keyboardTab.setBackgroundResource(R.drawable.text_no);
        this.activity.fontTab.setBackgroundResource(R.color.textviewcolor);
        this.activity.paletteTab.setBackgroundResource(R.drawable.text_no);
        this.activity.stickerTab.setBackgroundResource(R.drawable.text_no);
        this.activity.alignTab.setBackgroundResource(R.drawable.text_no);
        this.activity.doneTab.setBackgroundResource(R.drawable.text_no);
        // The keyboard is hidden here, while the keyboard tab's listener toggles it, so switching
        // tabs does not leave it open.
        PasteActLandscape.hideKeyboard(this.activity, this.activity.editText);
        this.activity.fontGrid.setVisibility(View.VISIBLE);
        this.activity.paletteGrid.setVisibility(View.GONE);
        this.activity.extraGrid.setVisibility(View.GONE);
        this.activity.stickerPanel.setVisibility(View.GONE);
        // Builds a new adapter over the activity's fontPaths on every click.
        this.activity.fontAdapter = new FontAdapter(this.activity, R.layout.row_grid_font, this.activity.fontPaths, this.activity);
        this.activity.fontGrid.setAdapter(this.activity.fontAdapter);
    }
}
