/*
 * Opens the activity's save dialog on click; the layout and text listeners open the same dialog.
 */
package com.elvorio;

import android.view.View;

class SavedButtonClickListener implements View.OnClickListener {
    final EraserActivity activity;

    SavedButtonClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSaveDialog();
    }
}
