// Stands in for Google Mobile Ads' AdRequest: carries nothing, the stand-in ad service never fills.
package com.google.android.gms.ads;

public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static class Builder {
		public Builder tagForChildDirectedTreatment(boolean tag) {
			return this;
		}

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
