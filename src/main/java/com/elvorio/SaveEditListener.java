package com.elvorio;

import android.content.DialogInterface;

/** Saves the cut-out that showSaveDialog captured and goes on to edit it. */
class SaveEditListener implements DialogInterface.OnClickListener {
    final EraserActivity activity;

    SaveEditListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.cropInBackground(EraserActivity.resultBitmap);
    }
}
