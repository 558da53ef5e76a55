/*
 * Stand-in for Mob's MobSDK, which no registry here serves: the application starts it, and
 * nothing else of this project calls it.
 */
package com.mob;

import android.content.Context;
import android.util.Log;

public class MobSDK {

	/**
	 * Only logs the package name; the real init sets up Mob's SDK, which this does not.
	 */
	public static void init(Context context) {
		Log.i("MobSDK", "init: stand-in for " + context.getPackageName());
	}
}
