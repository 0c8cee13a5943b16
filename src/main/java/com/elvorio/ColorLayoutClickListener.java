/*
 * Opens the activity's colour picker on click, exactly as the button and text listeners do.
 */
package com.elvorio;

import android.view.View;

class ColorLayoutClickListener implements View.OnClickListener {
    final EraserActivity activity;

    ColorLayoutClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openColorPicker();
    }
}
