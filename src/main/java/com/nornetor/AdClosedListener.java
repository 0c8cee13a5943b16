package com.nornetor;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {

	final PasteActPortrait activity;

	AdClosedListener(PasteActPortrait activity) {
		this.activity = activity;
	}

	/**
	 * Moves to the next screen only once the ad is dismissed.
	 */
	@Override
	public void onAdClosed() {
		activity.loadInterstitial();
	}
}
