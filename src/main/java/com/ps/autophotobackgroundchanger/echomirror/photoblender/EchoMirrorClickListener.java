/*
 * Starts the gallery pick for request 102 through onClickEchoMirror.
 */
package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import android.os.Build;
import android.view.View;

class EchoMirrorClickListener implements View.OnClickListener {
	final PhotoPickScreen screen;

	EchoMirrorClickListener(PhotoPickScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		// Runtime permissions, and Activity.checkSelfPermission, exist only from API 23, so older
		// devices skip the check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (screen.checkPermissions()) {
				screen.onClickEchoMirror(v);
			}
		} else {
			screen.onClickEchoMirror(v);
		}
	}

}
