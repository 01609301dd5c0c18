/*
 * Stand-in for Google Mobile Ads' banner view: the ad service is not served here and is not
 * rebuilt. An empty banner that takes no room: it never has an ad, so its listener is never told
 * of one.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}

}
