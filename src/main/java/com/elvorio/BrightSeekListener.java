/*
 * Forwards each seek bar position to the mask editor as its auto-erase colour tolerance.
 */
package com.elvorio;

import android.widget.SeekBar;

/** The colour tolerance of auto erase. */
class BrightSeekListener implements SeekBar.OnSeekBarChangeListener {
    final EraserActivity activity;

    BrightSeekListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // At progress 0, auto erase clears only pixels equal to the touched one in every channel;
        // fromUser is ignored, so programmatic changes apply too.
        activity.editorView.setThreshold(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
