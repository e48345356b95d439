// Stand-in for Google Mobile Ads' banner, which no registry here serves: a plain view that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	/**
	 * Nothing is requested here, while the real banner fetches an ad.
	 */
	public void loadAd(AdRequest request) {
	}

	public void pause() {
		Log.i("AdView", "paused");
	}

	public void resume() {
		Log.i("AdView", "resumed");
	}

	public void destroy() {
		Log.i("AdView", "destroyed");
	}
}
