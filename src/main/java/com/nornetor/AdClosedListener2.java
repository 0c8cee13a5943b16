/*
 * Asks the landscape paste activity to load another interstitial each time the user closes the
 * current ad.
 */
package com.nornetor;

import com.google.android.gms.ads.AdListener;

class AdClosedListener2 extends AdListener {
	final PasteActLandscape activity;

	AdClosedListener2(final PasteActLandscape pasteActLandscape) {
        super();
        this.activity = pasteActLandscape;
    }

    @Override
    public void onAdClosed() {
        this.activity.loadInterstitial();
    }
}
