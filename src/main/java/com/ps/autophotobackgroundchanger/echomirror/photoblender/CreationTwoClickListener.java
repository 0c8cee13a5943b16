/*
 * Once storage permissions are granted, opens ViewCreationScreen2 and finishes this screen, with
 * no interstitial. If checkPermissions returns false, it has just sent the request and nothing
 * opens; any exception shows a toast.
 */
package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.evteren.ViewCreationScreen2;

class CreationTwoClickListener implements View.OnClickListener {
	final PhotoPickScreen screen;

	CreationTwoClickListener(PhotoPickScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		try {
			if (screen.checkPermissions()) {
				Intent i = new Intent(screen,
						ViewCreationScreen2.class);
				screen.startActivity(i);
				screen.finish();
			}

		} catch (Exception e) {
			Toast.makeText(screen.getApplicationContext(),
					"Please Save Some Item First !!!", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
