/*
 * Shows a splash screen that tries to play an AdMob interstitial before starting AndroidLauncher.
 * onCreate starts the ad load and a 2.8-second timer. When the timer ends, a loaded ad is shown
 * and the launcher starts after it closes; if no ad is loaded yet, the launcher starts at once.
 * Both paths finish this activity, so pressing Back never returns to it.
 */
package com.lanradex.man.adventure.superhero;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends Activity {

	private InterstitialAd interstitialAd;
	private final String admobIdFull = "ca-app-pub-0000000000000000/1111111111";

	private void loadFullAdmob() {

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(admobIdFull);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();

				Intent i = new Intent(Splash.this, AndroidLauncher.class);
				startActivity(i);

				// close this activity
				finish();
			}
		});

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);

	}

	private void showFullAdmob() {

		// The load is checked only once, when the timer ends, so an ad that finishes loading after
		// 2.8 seconds is never shown.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			startActivity(new Intent(Splash.this, AndroidLauncher.class));
			finish();
		}

	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadFullAdmob();

		// start a timer for 2.8 seconds
		CountDownTimer timer = new CountDownTimer(2800, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {
				showFullAdmob();
			}
		};
		timer.start();

	}
}
