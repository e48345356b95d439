/*
 * Hosts the libGDX game in a full-screen activity, with an AdMob banner layered over the game view
 * and an interstitial kept preloaded. The game talks to the activity through sendMessage, which
 * posts integer codes to a Handler tied to the main thread. Banner visibility, store links,
 * interstitial display and shutdown therefore all run on the UI thread, whatever thread sent the
 * code. The banner starts hidden and appears only when a show code arrives. The interstitial
 * reloads itself after each close, and the lifecycle callbacks pause, resume and destroy the
 * banner along with the activity.
 */
package com.lanradex.man.adventure.superhero;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.creativadev.games.chickenworld.ChickenWorld;
import com.creativadev.games.chickenworld.IHandler;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.Tracker;

public class AndroidLauncher extends AndroidApplication implements IHandler {
	private RelativeLayout mainLayout;
	private AdView mAdView;
	/**
	 * Interstitial unit id, the same one Splash uses; the banner uses the separate id below.
	 */
	private final String admobIdFull = "ca-app-pub-0000000000000000/1111111111";
	private final String admobId = "ca-app-pub-0000000000000000/2222222222";
	private ChickenWorld chickenWorld;
	public static final int SHOW_BANNER_CENTER = 1;
	public static final int HIDE_BANNER = 2;
	public static final int SHOW_BANNER_BOTTOM = 3;
	public static final int SHOW_BANNER_TOP = 4;
	public static final int INIT_BANNER = 5;
	public static final int LOAD_REVMOB = 6;
	public static final int LOAD_ADMOB = 7;
	public static Tracker tracker;
	private InterstitialAd interstitialAd;

	// dispatches the message codes sent by the game
	private Handler handler = new Handler() {
		// A Handler built with no arguments binds to the looper of the thread that creates it,
		// which is the main thread for an activity field, so every branch below touches views
		// safely.
		@Override
		public void handleMessage(Message msg) {
			// Codes 111, 112, 113, 115 and 124 hide the banner, and 114, 117 and 118 show it; any
			// code not listed is ignored.
			if (msg.what == 111) {
				hideBanner();

			} else if (msg.what == 112) {

				hideBanner();
			} else if (msg.what == 113) {

				hideBanner();
			} else if (msg.what == 114) {
				showBanner();
			} else if (msg.what == 115) {

				hideBanner();
			} else if (msg.what == 117) {

				showBanner();
			} else if (msg.what == 118) {

				showBanner();
			} else if (msg.what == 116) {
				dispose();
			} else if (msg.what == 119) {// rate us

				rateGame();
			} else if (msg.what == 120) {// facebook share

				shareFacebook();
			} else if (msg.what == 121) { // more games

				loadMoreGames();
			} else if (msg.what == 122) { // buy game

				buyGame();
			} else if (msg.what == 123) { // exit

				exitAds();
			} else if (msg.what == 124) {

				hideBanner();
			} else if (msg.what == 128) {
				loadFullAdmob();
			} else if (msg.what == 125) { // full admob

				// An interstitial can only be shown once loaded; otherwise this request is dropped
				// and a new load starts, so the game has to send 125 again to see an ad.
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else
					loadFullAdmob();
			}
		}
	};

	private void buyGame() {
	}

	/**
	 * Finishing the activity leads to onDestroy, which releases the banner.
	 */
	private void exitAds() {
		finish();
	}

	private void hideBanner() {
		Gdx.app.log("MrTocAndroid", "removing banner");

		// mAdView is null until onCreate builds it, so codes that arrive earlier are ignored.
		if (mAdView != null) {
			mAdView.setVisibility(View.GONE);

		}
	}

	@Override
	public void onBackPressed() {
		showQuitDialog(this);
	}

	/**
	 * Each call starts a load and installs a fresh listener; closing an ad triggers another load,
	 * so one is usually ready for the next 125. A failed load is not retried here, and it stays
	 * unloaded until 125 or 128 arrives.
	 */
	private void loadFullAdmob() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);

		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				loadFullAdmob();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}
		});
	}

	private void loadMoreGames() {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
		startActivity(browserIntent);
	}

	private void rateGame() {

		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The market scheme opens the store entry for this app's own package name.
		intent.setData(Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
		startActivity(intent);

	}

	private void shareFacebook() {

	}

	private void showBanner() {
		Gdx.app.log("MrTocAndroid", "showing banner bottom");

		if (mAdView != null) {
			mAdView.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * The button roles don't match their labels: positive is Cancel and negative is Quit. Only
	 * Quit finishes the activity, while Rate opens the store page and leaves the game running.
	 */
	private void showQuitDialog(Context context) {
		AlertDialog.Builder alertDlg = new AlertDialog.Builder(context);
		alertDlg.setTitle("Quit game?");
		alertDlg.setMessage("If you enjoy using " + getResources().getString(R.string.app_name)
				+ ", please take a moment to rate it. Thanks for your support!");

		alertDlg.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		// rate us
		alertDlg.setNeutralButton("Rate", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialogInterface, int i) {
				final String appPackageName = context.getPackageName();
				Intent myIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
				context.startActivity(myIntent);
			}
		});

		alertDlg.setNegativeButton("Quit", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// quit the application
				dialog.dismiss();

				AndroidLauncher.this.finish();
			}
		});
		AlertDialog alertDialog = alertDlg.create();
		// show the dialog
		alertDialog.show();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		mainLayout = new RelativeLayout(this);

		// initialize the gdx game
		chickenWorld = new ChickenWorld(this);
		// initializeForView starts the libGDX backend and returns the view the game renders into.
		View gameView = initializeForView(chickenWorld);

		mAdView = new AdView(this);

		mAdView.setAdUnitId(admobId);
		mAdView.setAdSize(AdSize.BANNER);
		AdRequest adRequest = new AdRequest.Builder().build();

		mAdView.loadAd(adRequest);
		mAdView.setBackgroundColor(Color.TRANSPARENT);
		// The banner loads in the background but stays hidden and takes no space until a show code
		// arrives.
		mAdView.setVisibility(View.GONE);

		// The game view is added first, so the banner added later is drawn on top of it.
		mainLayout.addView(gameView);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		mainLayout.addView(mAdView, adParams);
		setContentView(mainLayout);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(admobIdFull);
		loadFullAdmob();

	}

	@Override
	protected void onDestroy() {
		// The code is only queued, so dispose runs on the main thread after this method has
		// returned.
		sendMessage(116);
		super.onDestroy();
		if (mAdView != null) {
			mAdView.destroy();
		}
	}

	/**
	 * Posts an empty message that carries only the code and returns at once; any thread may call
	 * it.
	 */
	public void sendMessage(int msg) {
		handler.sendEmptyMessage(msg);

	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mAdView != null) {
			mAdView.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void sendEvent(String event) {

	}

	@Override
	public void trackScreen(String screen) {

	}

	/**
	 * Reached through code 116, which onDestroy queues.
	 */
	public void dispose() {
		if (mAdView != null) {
			mAdView.destroy();
			Gdx.app.log("AdsManager", "admob destroyed");

		}
	}

}
