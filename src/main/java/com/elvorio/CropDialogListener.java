/*
 * Dialog button handler whose only effect is to dismiss the dialog, whichever button was pressed.
 */
package com.elvorio;

import android.content.DialogInterface;

class CropDialogListener implements DialogInterface.OnClickListener {
    final EraserActivity activity;

    CropDialogListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
