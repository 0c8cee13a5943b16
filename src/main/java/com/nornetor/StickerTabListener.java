/*
 * Switches the landscape text dialog to its sticker tab. The sticker tab is highlighted, the
 * keyboard is hidden, and extraGrid is filled with a new StickerAdapter over the shared
 * AppState.itemList.
 */
package com.nornetor;

import android.view.View;

import com.evteren.StickerAdapter;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

class StickerTabListener implements View.OnClickListener {
	final PasteActLandscape activity;

	StickerTabListener(final PasteActLandscape pasteActLandscape) {
        this.activity = pasteActLandscape;
    }

    @Override
    public void onClick(final View v) {
        // All six tabs are set each time, so only the sticker tab keeps the highlight, whichever
        // tab was active before.
        this.activity.keyboardTab.setBackgroundResource(R.drawable.text_no);
        this.activity.fontTab.setBackgroundResource(R.drawable.text_no);
        this.activity.paletteTab.setBackgroundResource(R.drawable.text_no);
        this.activity.stickerTab.setBackgroundResource(R.color.textviewcolor);
        this.activity.alignTab.setBackgroundResource(R.drawable.text_no);
        this.activity.doneTab.setBackgroundResource(R.drawable.text_no);
        PasteActLandscape.hideKeyboard(this.activity, this.activity.editText);
        // Only the sticker grid and its panel are shown.
        this.activity.fontGrid.setVisibility(View.GONE);
        this.activity.paletteGrid.setVisibility(View.GONE);
        this.activity.extraGrid.setVisibility(View.VISIBLE);
        this.activity.stickerPanel.setVisibility(View.VISIBLE);
        // The adapter is rebuilt on each click from the same AppState.itemList that the palette
        // tab uses.
        this.activity.stickerAdapter = new StickerAdapter(this.activity, R.layout.row_sticker_item, AppState.itemList, this.activity);
        this.activity.extraGrid.setAdapter(this.activity.stickerAdapter);
    }
}
