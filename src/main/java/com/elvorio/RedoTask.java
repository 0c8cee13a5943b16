/*
 * Performs one redo on the mask editor, then dismisses the progress dialog on the UI thread.
 */
package com.elvorio;

import android.app.ProgressDialog;

/** Runs on a worker thread behind the progress dialog. */
class RedoTask implements Runnable {
    final EraserActivity activity;
    final ProgressDialog dialog;

    RedoTask(EraserActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        activity.editorView.redo();
        // Dialog calls must run on the UI thread; redo itself only redraws through postInvalidate,
        // which any thread may call.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        });
    }
}
