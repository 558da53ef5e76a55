package com.zentelio.talsalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.syvirex.lib.AppPlayApplication;
import org.syvirex.lib.DeviceSystemInfo;
import org.syvirex.lib.GameBaseActivity;

@RunWith(RobolectricTestRunner.class)
public class TalsaLinActivityTest {

	@Test
	public void launcherIntentStartsTheGame() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.zentelio.talsalin");
		ActivityController<TalsaLinActivity> controller = Robolectric.buildActivity(TalsaLinActivity.class, launch).setup();
		TalsaLinActivity activity = controller.get();

		assertTrue(RuntimeEnvironment.getApplication() instanceof AppPlayApplication);
		assertEquals(Stage.RESUMED, ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity));
		assertSame(activity.mFramelayout, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
		assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().stream()
				.anyMatch(w -> w.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION)));
		assertNotNull(DeviceSystemInfo.getInstance());
		assertEquals("ColdStart", GameBaseActivity.mStartupType);
		assertNotNull(activity.mUpdateManager);
	}
}
