/*
 * Handles the No button of the exit confirmation dialog by cancelling the dialog, so the screen
 * stays open.
 */
package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final PhotoPickScreen screen;

	CancelDialogListener(PhotoPickScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
