/*
 * Once storage permissions are granted, opens ViewCreationScreen3, finishes this screen, then asks
 * for an interstitial (shown if loaded, otherwise a load starts). Any exception shows a toast.
 */
package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.evteren.ViewCreationScreen3;

class CroppedClickListener implements View.OnClickListener {
	final PhotoPickScreen screen;

	CroppedClickListener(PhotoPickScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		try {
			if (screen.checkPermissions()) {
				Intent i = new Intent(screen,
						ViewCreationScreen3.class);
				screen.startActivity(i);
				screen.finish();
				screen.showInterstitialAd();
			}
		} catch (Exception e) {
			Toast.makeText(screen.getApplicationContext(),
					"Please Save Some Item First !!!", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
