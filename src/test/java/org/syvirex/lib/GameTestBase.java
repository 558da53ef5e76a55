/*
 * Base for the game tests. The engine recorder is cleared before each test, and start builds
 * TalsaLinActivity through its whole launch lifecycle. setApiId changes the manifest channel id as
 * later reads see it, and engineCalls picks recorded engine calls by name.
 */
package org.syvirex.lib;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zentelio.talsalin.TalsaLinActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.syvirex.stubs.ShadowCommonNatives;

/** Starts the game from the manifest and reads what reached the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

	protected ActivityController<TalsaLinActivity> controller;
	protected TalsaLinActivity activity;

	@Before
	public void newEngine() {
		// The recorder is static, so without this reset calls from earlier tests would leak in.
		ShadowCommonNatives.reset();
	}

	protected TalsaLinActivity start(Intent intent) {
		if (intent == null) {
			// A null intent means the manifest's launcher intent, as a tap on the app icon gives.
			intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.zentelio.talsalin");
		}
		// setup() takes the activity through create, start, resume and becoming visible before
		// returning.
		controller = Robolectric.buildActivity(TalsaLinActivity.class, intent).setup();
		activity = controller.get();
		return activity;
	}

	/** The channel id of the manifest's meta-data, as a build for another channel has it. */
	protected static void setApiId(int apiId) {
		// Only later reads see the new value, so tests set it before start when startup reads it.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.zentelio.talsalin").applicationInfo.metaData.putInt("apiid", apiId);
	}

	/** The engine calls of that name, each as its arguments. */
	protected static List<List<Object>> engineCalls(String name) {
		List<List<Object>> found = new ArrayList<List<Object>>();
		// The list is locked while it is scanned so a call recorded from another thread cannot
		// change it mid-loop.
		synchronized (ShadowCommonNatives.calls) {
			for (List<Object> call : ShadowCommonNatives.calls) {
				// Element 0 is the call's name and the rest are its arguments, so ["OnWatchAD", 3]
				// becomes [3].
				if (call.get(0).equals(name)) {
					found.add(call.subList(1, call.size()));
				}
			}
		}
		return found;
	}

	protected static List<Object> args(Object... args) {
		return Arrays.asList(args);
	}
}
