/*
 * Dialog button handler that cancels the dialog and leaves the activity open; ExitYesListener is
 * its counterpart.
 */
package com.elvorio;

import android.content.DialogInterface;

class ExitNoListener implements DialogInterface.OnClickListener {
    final EraserActivity activity;

    ExitNoListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling, unlike dismissing, also runs any cancel listener set on the dialog.
        dialog.cancel();
    }
}
