/*
 * Stand-in for Google Mobile Ads' full-screen ad: the ad service is not served here and is not
 * rebuilt. Nothing loads, so isLoaded() is always false and there is never an ad to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}

}
