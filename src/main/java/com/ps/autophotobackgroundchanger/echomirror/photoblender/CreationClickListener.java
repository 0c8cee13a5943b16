/*
 * Once storage permissions are granted, opens the saved-creations flow and then asks for an
 * interstitial; which screen opens depends on whether anything has been saved yet.
 */
package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.evteren.Start;
import com.evteren.ViewCreationScreen;

import java.io.File;

class CreationClickListener implements View.OnClickListener {
	final PhotoPickScreen screen;

	CreationClickListener(PhotoPickScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		try {
			if (screen.checkPermissions()) {
				File f = new File(Environment.getExternalStorageDirectory() + "/DCIM/"
						+ screen.getString(R.string.app_name) + "/");
				// If the folder DCIM/<app_name>/ holds at least one file, ViewCreationScreen
				// opens; otherwise Start opens. Any exception, including a null file listing,
				// shows the toast instead.
				if (f.exists() && f.listFiles().length > 0) {
					Intent i = new Intent(screen,
							ViewCreationScreen.class);
					screen.startActivity(i);
					screen.showInterstitialAd();
				} else {
					Intent i = new Intent(screen,
							Start.class);
					screen.startActivity(i);
					screen.showInterstitialAd();
				}
			}
		} catch (Exception e) {
			Toast.makeText(screen.getApplicationContext(),
					"Please Save Some Item First !!!", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
