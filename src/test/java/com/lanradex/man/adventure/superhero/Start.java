/*
 * Runs the app under Robolectric the way a launcher would. It resolves the package's launch intent
 * and lets 2800 ms of main-looper time pass, so the first screen can start the next. It then
 * builds that activity and prints its view tree, one line per view, indented by depth.
 */
package com.lanradex.man.adventure.superhero;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start (README): opens the launcher activity with Robolectric as the host and prints what is then on screen.
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Activity splash = open(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(BuildConfig.class.getPackageName()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2800));
		print(open(shadowOf(splash).getNextStartedActivity()).findViewById(android.R.id.content), "");
	}

	private static Activity open(Intent intent) throws Exception {
		System.out.println("started " + intent.getComponent().getShortClassName());
		// Builds whatever activity class the intent names; asSubclass throws if that class is not
		// an Activity.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
	}

	private static void print(View view, String indent) {
		// Any visibility other than VISIBLE, including INVISIBLE, prints as gone.
		System.out.println(indent + view.getClass().getSimpleName() + (view.getVisibility() == View.VISIBLE ? " visible" : " gone"));
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i), indent + "  ");
		}
	}
}
