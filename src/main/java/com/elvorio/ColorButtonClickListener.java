/*
 * Opens the activity's colour picker on click, the same action as the layout and text listeners.
 */
package com.elvorio;

import android.view.View;

class ColorButtonClickListener implements View.OnClickListener {
    final EraserActivity activity;

    ColorButtonClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openColorPicker();
    }
}
