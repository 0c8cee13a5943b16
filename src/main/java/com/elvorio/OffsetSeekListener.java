/*
 * Maps the offset bar onto the mask editor's brush offset, the screen px by which the brush point
 * sits above the finger.
 */
package com.elvorio;

import android.widget.SeekBar;

/** The offset bars show the editor's offset plus 300. */
class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    final EraserActivity activity;

    OffsetSeekListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 300 gives 0, directly under the finger; progress 0 gives -300, below it.
        activity.editorView.setOffset(progress - 300);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
