/*
 * Starts loading a new interstitial as soon as the shown one closes, so the next show request can
 * find one ready.
 */
package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import com.google.android.gms.ads.AdListener;

class InterstitialCloseListener extends AdListener {
	final PhotoPickScreen screen;

	InterstitialCloseListener(PhotoPickScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onAdClosed() {
		screen.loadInterstitialAd();
	}
}
