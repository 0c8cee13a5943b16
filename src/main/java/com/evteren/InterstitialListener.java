package com.evteren;

import com.google.android.gms.ads.AdListener;

/** Loads the next interstitial once the shown one is closed. */
class InterstitialListener extends AdListener {
	final ImageDisplayScreen1 owner;

	InterstitialListener(ImageDisplayScreen1 owner) {
		this.owner = owner;
	}

	@Override
	public void onAdClosed() {
		owner.loadInterstitial();
	}
}
