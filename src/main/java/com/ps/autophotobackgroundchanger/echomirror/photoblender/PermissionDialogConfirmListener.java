package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import android.app.Dialog;
import android.view.View;

class PermissionDialogConfirmListener implements View.OnClickListener {
	final PhotoPickScreen screen;
	private final Dialog dialog;

	PermissionDialogConfirmListener(PhotoPickScreen screen, final Dialog dialog) {
		this.screen = screen;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The permission dialog's other button closes it and asks for the permissions again.
		dialog.dismiss();
		screen.checkPermissions();
	}
}
