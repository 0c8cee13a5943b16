// Stands in for Google Mobile Ads' InterstitialAd: never loads, so isLoaded() stays false.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void loadAd(AdRequest request) {
	}

	public void show() {
	}
}
