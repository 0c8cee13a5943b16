// Stands in for Google Mobile Ads' AdListener: the callbacks the screens override.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
