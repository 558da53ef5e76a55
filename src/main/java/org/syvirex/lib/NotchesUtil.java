/*
 * Queries the device model and whether the display has a cutout.
 */
package org.syvirex.lib;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

public class NotchesUtil {

	public static String getModel() {
		return Build.MODEL;
	}

	/**
	 * True when the display has a cutout; cutouts are known from API 28 on.
	 */
	public static boolean isNotchScreen(Activity activity) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
			return false;
		}
		// Root insets are null until the decor view is attached, so an activity whose window is
		// not yet shown reports no cutout.
		WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
		return insets != null && insets.getDisplayCutout() != null;
	}
}
