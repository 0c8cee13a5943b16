/*
 * Opens the activity's save dialog on click; the button and text listeners open the same dialog.
 */
package com.elvorio;

import android.view.View;

class SavedLayoutClickListener implements View.OnClickListener {
    final EraserActivity activity;

    SavedLayoutClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSaveDialog();
    }
}
