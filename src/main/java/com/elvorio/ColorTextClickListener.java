/*
 * Opens the colour picker on click, the same action as the colour button and layout listeners.
 */
package com.elvorio;

import android.view.View;

class ColorTextClickListener implements View.OnClickListener {
    final EraserActivity activity;

    ColorTextClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openColorPicker();
    }
}
