/*
 * Handles the two outcomes of the AmbilWarna dialog on the eraser screen; only onOk has an effect.
 */
package com.elvorio;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

import yuku.ambilwarna.AmbilWarnaDialog;

/** The picked colour fills the drawing area behind the image. */
class ColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final EraserActivity activity;

    ColorPickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The packed ARGB colour from the dialog is applied as the view's background unchanged.
        activity.findViewById(R.id.relativeDraw).setBackgroundColor(color);
    }

    /**
     * Cancel leaves the current background as it was.
     */
    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
