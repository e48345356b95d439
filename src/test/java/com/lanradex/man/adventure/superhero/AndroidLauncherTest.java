/*
 * Drives the launcher activity by sending integer message codes to the game's handler. It then
 * checks the banner's visibility, the ad log entries, the activities started and whether the
 * launcher finishes. Each test gets a fresh activity, set up in the field initializers, and send
 * drains the main looper before any assertion.
 */
package com.lanradex.man.adventure.superhero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.creativadev.games.chickenworld.ChickenWorld;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
	// built from the intent that Splash sends
	private final ActivityController<AndroidLauncher> controller = Robolectric
			.buildActivity(AndroidLauncher.class, new Intent(RuntimeEnvironment.getApplication(), AndroidLauncher.class)).setup();
	private final AndroidLauncher launcher = controller.get();
	/**
	 * The content view's first child is the launcher's layout: child 0 is the game view and child
	 * 1 the banner, as the first test checks.
	 */
	private final ViewGroup layout = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
	private final View banner = layout.getChildAt(1);

	/**
	 * Codes go through the handler the game was built with, which is the launcher itself; with no
	 * codes this only drains the main looper.
	 */
	private void send(int... codes) {
		for (int code : codes) {
			((ChickenWorld) launcher.getApplicationListener()).handler.sendMessage(code);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).toList();
	}

	/**
	 * Takes the next started activity off Robolectric's queue, so successive calls see different
	 * intents.
	 */
	private String opened() {
		Intent intent = shadowOf(launcher).getNextStartedActivity();
		return intent.getAction() + " " + intent.getDataString();
	}

	@Test
	public void gameScreenHoldsTheGameViewAndAHiddenBanner() {
		assertSame(launcher, ((ChickenWorld) launcher.getApplicationListener()).handler);
		assertSame(((AndroidGraphics) Gdx.graphics).getView(), layout.getChildAt(0));
		assertEquals("AdView", banner.getClass().getSimpleName());
		assertEquals(View.GONE, banner.getVisibility());
		// Setting up the activity loads the interstitial exactly once.
		assertEquals(List.of("loaded"), logs("InterstitialAd"));
	}

	@Test
	public void showCodesShowTheBanner() {
		for (int code : new int[] { 114, 117, 118 }) {
			// 111 hides the banner first, so VISIBLE here comes from the code under test.
			send(111, code);
			assertEquals(View.VISIBLE, banner.getVisibility());
		}
		assertTrue(logs("MrTocAndroid").contains("showing banner bottom"));
	}

	@Test
	public void hideCodesHideTheBanner() {
		for (int code : new int[] { 111, 112, 113, 115, 124 }) {
			// Likewise 114 shows the banner first, so GONE comes from this code.
			send(114, code);
			assertEquals(View.GONE, banner.getVisibility());
		}
		assertTrue(logs("MrTocAndroid").contains("removing banner"));
	}

	@Test
	public void interstitialIsShownWhenLoadedElseLoaded() {
		// Clearing drops the setup's load entry so the list covers only this send.
		ShadowLog.clear();
		send(125);
		assertEquals(List.of("shown", "loaded"), logs("InterstitialAd"));
		ShadowLog.clear();
		// Marks the private interstitial unloaded so that 125 takes its other branch; the log then
		// holds one load for 125 and one for 128.
		ReflectionHelpers.setField(ReflectionHelpers.getField(launcher, "interstitialAd"), "loaded", false);
		send(125, 128);
		assertEquals(List.of("loaded", "loaded"), logs("InterstitialAd"));
	}

	@Test
	public void rateOpensTheMarket() {
		send(119);
		assertEquals(Intent.ACTION_VIEW + " market://details?id=com.lanradex.man.adventure.superhero", opened());
	}

	@Test
	public void moreGamesOpensTheUrlAsWritten() {
		send(121);
		// The started view intent carries an empty data string.
		assertEquals(Intent.ACTION_VIEW + " ", opened());
	}

	@Test
	public void exitFinishes() {
		send(123);
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void unknownCodeChangesNothing() {
		send(114);
		ShadowLog.clear();
		// With the banner visible after 114, an unrecognised code must leave it visible, log
		// nothing under any tag and not finish.
		send(999);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(ShadowLog.getLogs().isEmpty());
		assertFalse(launcher.isFinishing());
	}

	@Test
	public void backAsksBeforeQuitting() {
		launcher.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Quit game?", shadowOf(dialog).getTitle());
		assertTrue(shadowOf(dialog).getMessage().toString().contains("Man Adventure Superhero"));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// After the positive and neutral clicks, the dialog is closed, the activity is still
		// running, and the store page is the first activity started.
		send();
		assertFalse(dialog.isShowing() || launcher.isFinishing());
		assertEquals(Intent.ACTION_VIEW + " https://play.google.com/store/apps/details?id=com.lanradex.man.adventure.superhero",
				opened());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		send();
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void lifecycleReachesTheBannerAndDestroyDisposesIt() {
		ShadowLog.clear();
		controller.pause().resume().destroy();
		send();
		// Pause, resume and destroy each reach the banner, and destroy leaves two destroyed
		// entries.
		assertEquals(List.of("paused", "resumed", "destroyed", "destroyed"), logs("AdView"));
		assertEquals(List.of("admob destroyed"), logs("AdsManager"));
	}
}
