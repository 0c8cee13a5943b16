/*
 * Opens the activity's save dialog on click; the button and layout listeners open the same dialog.
 */
package com.elvorio;

import android.view.View;

class SavedTextClickListener implements View.OnClickListener {
    final EraserActivity activity;

    SavedTextClickListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSaveDialog();
    }
}
