// Stand-in for Google Mobile Ads' interstitial, which no registry here serves: it keeps whether an ad is
// loaded; show() uses it up and, having nothing to display, tells its listener that it closed at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private AdListener adListener = new AdListener();
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * The ad counts as loaded at once, unlike the real asynchronous load.
	 */
	public void loadAd(AdRequest request) {
		Log.i("InterstitialAd", "loaded");
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Log.i("InterstitialAd", "shown");
		loaded = false;
		adListener.onAdClosed();
	}
}
