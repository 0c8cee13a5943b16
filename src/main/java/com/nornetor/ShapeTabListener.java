/*
 * Switches the landscape text dialog to its palette tab. The keyboard is hidden, and only
 * paletteGrid stays visible, filled with a new ColorPaletteAdapter over the shared
 * AppState.itemList.
 */
package com.nornetor;

import android.view.View;

import com.evteren.ColorPaletteAdapter;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

class ShapeTabListener implements View.OnClickListener {
	final PasteActLandscape activity;

	ShapeTabListener(final PasteActLandscape pasteActLandscape) {
        this.activity = pasteActLandscape;
    }

    @Override
    public void onClick(final View v) {
        // Highlights only the palette tab and shows only the palette grid.
        this.activity.keyboardTab.setBackgroundResource(R.drawable.text_no);
        this.activity.fontTab.setBackgroundResource(R.drawable.text_no);
        this.activity.paletteTab.setBackgroundResource(R.color.textviewcolor);
        this.activity.stickerTab.setBackgroundResource(R.drawable.text_no);
        this.activity.alignTab.setBackgroundResource(R.drawable.text_no);
        this.activity.doneTab.setBackgroundResource(R.drawable.text_no);
        PasteActLandscape.hideKeyboard(this.activity, this.activity.editText);
        this.activity.fontGrid.setVisibility(View.GONE);
        this.activity.paletteGrid.setVisibility(View.VISIBLE);
        this.activity.extraGrid.setVisibility(View.GONE);
        this.activity.stickerPanel.setVisibility(View.GONE);
        // A new adapter is built on every click, so the grid shows itemList as it is at that
        // moment; the sticker tab uses the same list and row layout.
        this.activity.paletteAdapter = new ColorPaletteAdapter(this.activity, R.layout.row_sticker_item, AppState.itemList, this.activity);
        this.activity.paletteGrid.setAdapter(this.activity.paletteAdapter);
    }
}
