/*
 * Uses the seek bar's progress as the alpha of the edit text's background and keeps the red, green
 * and blue of textBackgroundColor.
 */
package com.nornetor;

import android.graphics.Color;
import android.widget.SeekBar;

class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final PasteActLandscape activity;

	OpacitySeekBarListener(final PasteActLandscape pasteActLandscape) {
        this.activity = pasteActLandscape;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // Progress is used directly as alpha; for example, progress 128 over a red
        // textBackgroundColor gives argb(128, 255, 0, 0).
        this.activity.editText.setBackgroundColor(Color.argb(progress, Color.red(this.activity.textBackgroundColor), Color.green(this.activity.textBackgroundColor), Color.blue(this.activity.textBackgroundColor)));
    }

    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
    }
}
