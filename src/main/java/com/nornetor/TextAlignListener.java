/*
 * Cycles the edit text's gravity on each tap of the align tab. The align tab is highlighted, and
 * the step is kept in the activity's textAlignment so that the next tap continues from it.
 */
package com.nornetor;

import android.view.Gravity;
import android.view.View;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

class TextAlignListener implements View.OnClickListener {
	final PasteActLandscape activity;

	TextAlignListener(final PasteActLandscape pasteActLandscape) {
        this.activity = pasteActLandscape;
    }

    @Override
    public void onClick(final View v) {
        // Every tap cycles textAlignment 1 to 2 to 3 and back to 1 (center, left, right), so
        // taps from the start give left, then right, then center.
        this.activity.keyboardTab.setBackgroundResource(R.drawable.text_no);
        this.activity.fontTab.setBackgroundResource(R.drawable.text_no);
        this.activity.paletteTab.setBackgroundResource(R.drawable.text_no);
        this.activity.stickerTab.setBackgroundResource(R.drawable.text_no);
        this.activity.alignTab.setBackgroundResource(R.color.textviewcolor);
        this.activity.doneTab.setBackgroundResource(R.drawable.text_no);
        // A textAlignment outside 1 to 3 matches no branch, so the tap only changes the tab
        // highlights and the gravity stays as it was.
        if (this.activity.textAlignment == 1) {
            this.activity.textAlignment = 2;
            this.activity.editText.setGravity(Gravity.LEFT);
            this.activity.alignTab.setImageResource(R.drawable.text_align_right);
        } else if (this.activity.textAlignment == 2) {
            this.activity.textAlignment = 3;
            this.activity.editText.setGravity(Gravity.RIGHT);
            this.activity.alignTab.setImageResource(R.drawable.text_align_left);
        } else if (this.activity.textAlignment == 3) {
            this.activity.textAlignment = 1;
            this.activity.editText.setGravity(Gravity.CENTER);
            this.activity.alignTab.setImageResource(R.drawable.text_align_center);
        }
    }
}
