/*
 * Stand-in for CrashReport.initCrashReport under tests, for the same reasons as ShadowBugly.
 */
package org.syvirex.stubs;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CrashReport.class)
public class ShadowCrashReport {

	/** What the start throws, as when the reporter's jar or native part is missing; null: none. */
	public static LinkageError failure;

	/**
	 * Does nothing unless failure is set, and unlike the real call it never contacts Bugly.
	 * failure is static, so a test that sets it must clear it, or later tests will throw too.
	 */
	@Implementation
	protected static void initCrashReport(Context context) {
		if (failure != null) {
			throw failure;
		}
	}
}
