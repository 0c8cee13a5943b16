package com.elvorio;

import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;

import yuku.ambilwarna.a_2;
import yuku.ambilwarna.i;

/** The picked colour fills the drawing area behind the image. */
class ColorPickListener implements i {
    final EraserActivity activity;

    ColorPickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 dialog, int color) {
        activity.findViewById(R.id.relativeDraw).setBackgroundColor(color);
    }

    @Override
    public void a(a_2 dialog) {
    }
}
