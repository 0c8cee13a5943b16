/*
 * Handles the "No" button of the delete confirmation that DeleteButtonListener builds by
 * cancelling the dialog, so the file stays untouched.
 */
package com.evteren;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeleteButtonListener owner;

    @Override
	public void onClick(DialogInterface dialog, int arg1) {
        dialog.cancel();
    }

    CancelDeleteListener(DeleteButtonListener dbl) {
        owner = dbl;
    }
}
