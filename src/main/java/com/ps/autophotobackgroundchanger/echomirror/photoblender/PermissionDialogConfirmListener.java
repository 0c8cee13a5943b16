package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import android.app.Dialog;
import android.view.View;

class PermissionDialogConfirmListener implements View.OnClickListener {
	final PhotoPickScreen screen;
	private final Dialog dialog1;

	PermissionDialogConfirmListener(PhotoPickScreen screen, final Dialog dialog) {
		this.screen = screen;
		dialog1 = dialog;
	}

	@Override
	public void onClick(View v) {
		// The permission dialog's other button closes it and asks for the permissions again.
		dialog1.dismiss();
		screen.checkPermissions();
	}
};
