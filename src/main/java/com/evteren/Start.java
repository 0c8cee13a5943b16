/*
 * Entry screen. It loads the native ad when online or collapses it to zero height offline, and
 * hands the start button to StartButtonListener. Back finishes the activity.
 */
package com.evteren;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.PhotoPickScreen;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.R;
import com.ps.autophotobackgroundchanger.echomirror.photoblender.AppState;

public class Start extends Activity {

	private ImageButton startButton;
	NativeExpressAdView adView;

	/**
	 * Takes a View, so it fits the signature of an XML onClick handler. It calls finish after
	 * starting PhotoPickScreen, so back from there does not return here.
	 */
	public void openPhotoPickScreen(View v) {
		startActivity(new Intent(Start.this, PhotoPickScreen.class));
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);
		// Any failure while setting up the ad is swallowed, so the start button is still wired.
		try {
			if (AppState.isOnline(getApplicationContext())) {
				adView = (NativeExpressAdView) this.findViewById(R.id.nativeAds);
				AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
				adView.loadAd(adRequest);
			} else {
				adView = (NativeExpressAdView) this.findViewById(R.id.nativeAds);

				LayoutParams param = adView.getLayoutParams();
				param.height = 0;
			}
		} catch (Exception e) {
		}

		// Set the start button
		startButton = (ImageButton) findViewById(R.id.ib_start);
		startButton.setOnClickListener(new StartButtonListener(this));
	}

	@Override
	public void onDestroy() {
		if (adView != null)
			adView.destroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed by finishing here. Other keys go to the default handling, whose result
		// is returned.
		boolean ret = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}

	@Override
	public void onPause() {
		if (adView != null)
			adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null)
			adView.resume();
	}

}
