package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final PhotoPickScreen screen;
	private final Dialog dialog1;

	DismissDialogListener(PhotoPickScreen screen, final Dialog dialog) {
		this.screen = screen;
		dialog1 = dialog;
	}

	@Override
	public void onClick(View v) {
		// "Later" on the permission dialog closes it without asking again.
		dialog1.dismiss();
	}
};
