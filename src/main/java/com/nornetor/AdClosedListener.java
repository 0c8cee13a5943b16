package com.nornetor;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {

	final PasteActPortrait activity;

	AdClosedListener(PasteActPortrait activity) {
		this.activity = activity;
	}

	/**
	 * Starts loading the next interstitial once this one is closed.
	 */
	@Override
	public void onAdClosed() {
		activity.loadInterstitial();
	}
}
