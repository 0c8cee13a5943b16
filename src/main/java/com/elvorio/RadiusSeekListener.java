/*
 * Feeds each bar position to the mask editor as the brush radius; the editor divides it by the
 * zoom, so the brush keeps its on-screen size.
 */
package com.elvorio;

import android.widget.SeekBar;

/** The brush radius, in screen px. */
class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
    final EraserActivity activity;

    RadiusSeekListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The stroke width drawn is twice this radius after mapping to bitmap pixels.
        activity.editorView.setRadius(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
