/*
 * Handles the Yes button of the exit confirmation dialog by finishing PhotoPickScreen; any
 * exception from finish is swallowed.
 */
package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
	final PhotoPickScreen screen;

	ExitConfirmListener(PhotoPickScreen screen) {
		this.screen = screen;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(DialogInterface dialog, int id) {
		try {

			screen.finish();

		} catch (Exception e) {

		}
	}
}
