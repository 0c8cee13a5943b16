/*
 * Opens PasteActPortrait, requiring granted storage permissions on API 23 and above. When
 * checkPermissions returns false it has just sent the request, and the user must tap again after
 * granting.
 */
package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.nornetor.PasteActPortrait;

class PortraitPasteClickListener implements View.OnClickListener {
	final PhotoPickScreen screen;

	PortraitPasteClickListener(PhotoPickScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (screen.checkPermissions()) {
				Intent i = new Intent(screen, PasteActPortrait.class);
				screen.startActivity(i);
			}
		} else {
			Intent i = new Intent(screen, PasteActPortrait.class);
			screen.startActivity(i);
		}
	}
}
