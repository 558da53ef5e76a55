/*
 * Stand-in for Bugly.init under tests: the real one posts to Bugly's servers and installs a
 * handler that exits the JVM on any uncaught exception.
 */
package org.syvirex.stubs;

import android.content.Context;

import com.tencent.bugly.Bugly;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Bugly.class)
public class ShadowBugly {

	/**
	 * Empty body: unlike the real init, it ignores appId and isDebug and reports nothing, so tests
	 * run offline.
	 */
	@Implementation
	protected static void init(Context context, String appId, boolean isDebug) {
	}
}
