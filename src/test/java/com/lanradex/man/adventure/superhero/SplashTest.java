/*
 * Checks the splash timer: through 2700 ms of main-looper time nothing has started, and by 2800 ms
 * the interstitial has been shown, the game activity started and the splash is finishing.
 */
package com.lanradex.man.adventure.superhero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	@Test
	public void timerShowsTheInterstitialThenOpensTheGameScreen() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2700));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// The second InterstitialAd entry, not the first, must be the show.
		assertEquals("shown", ShadowLog.getLogsForTag("InterstitialAd").get(1).msg);
		assertEquals(AndroidLauncher.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
