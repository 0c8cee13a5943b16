/*
 * When the user closes an interstitial ad, the activity loads the next one so it is ready.
 */
package com.elvorio;

import com.google.android.gms.ads.AdListener;

class InterstitialListener extends AdListener {
    final EraserActivity activity;

    InterstitialListener(EraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
    }
}
