/*
 * Closes the dialog it was constructed with; PhotoPickScreen attaches it to the later button of
 * its permission dialog.
 */
package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final PhotoPickScreen screen;
	private final Dialog dialog;

	DismissDialogListener(PhotoPickScreen screen, final Dialog dialog) {
		this.screen = screen;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
