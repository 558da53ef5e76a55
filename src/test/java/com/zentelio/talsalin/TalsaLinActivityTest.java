/*
 * Robolectric tests of starting through the application. The first launches from the manifest and
 * checks everything a cold start sets up. The second reruns the application's onCreate with the
 * crash reporter failing to load, and expects it to log instead of crash.
 */
package com.zentelio.talsalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.ViewGroup;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.syvirex.lib.AppPlayApplication;
import org.syvirex.lib.DeviceSystemInfo;
import org.syvirex.lib.GameBaseActivity;
import org.syvirex.lib.GameTestBase;
import org.syvirex.stubs.ShadowCrashReport;

public class TalsaLinActivityTest extends GameTestBase {

	@Test
	public void launcherIntentStartsTheGame() {
		start(null); // the launcher intent of the manifest

		assertTrue(RuntimeEnvironment.getApplication() instanceof AppPlayApplication);
		assertEquals(Stage.RESUMED, ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity));
		// android.R.id.content holds whatever setContentView installed, so the game's FrameLayout
		// must be its first child.
		assertSame(activity.mFramelayout, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
		// The connectivity receiver is registered on the application, not the activity.
		assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().stream()
				.anyMatch(w -> w.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION)));
		assertNotNull(DeviceSystemInfo.getInstance());
		// mStartupType is static, so this value comes from the start just made.
		assertEquals("ColdStart", GameBaseActivity.mStartupType);
		assertNotNull(activity.mUpdateManager);
	}

	@Test
	public void appStartsWithoutTheCrashReporter() {
		ShadowLog.clear();
		// The failure is set only around this one onCreate call and cleared in finally, so later
		// tests start the reporter normally.
		ShadowCrashReport.failure = new UnsatisfiedLinkError("no crash reporter library");
		try {
			RuntimeEnvironment.getApplication().onCreate();
		} finally {
			ShadowCrashReport.failure = null;
		}
		// Exactly one line is logged under MobSDK for the failed load.
		assertEquals(1, ShadowLog.getLogsForTag("MobSDK").size());
	}
}
