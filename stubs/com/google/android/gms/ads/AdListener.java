/*
 * Stand-in for Google Mobile Ads' listener: the ad service is not served here and is not rebuilt.
 * No ad ever loads, so nothing calls it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

}
