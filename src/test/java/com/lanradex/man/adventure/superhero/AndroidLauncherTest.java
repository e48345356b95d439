package com.lanradex.man.adventure.superhero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
	// built from the intent that Splash sends
	private final ActivityController<AndroidLauncher> controller = Robolectric
			.buildActivity(AndroidLauncher.class, new Intent(RuntimeEnvironment.getApplication(), AndroidLauncher.class)).setup();
	private final AndroidLauncher launcher = controller.get();
	private final ViewGroup layout = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
	private final View banner = layout.getChildAt(1);

	private void send(int... codes) {
		for (int code : codes) {
			((ChickenWorld) launcher.getApplicationListener()).handler.sendMessage(code);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).toList();
	}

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
		assertEquals(List.of("loaded"), logs("InterstitialAd"));
	}
}
