/*
 * Reads one entry of the application's manifest meta-data for the running package.
 */
package org.syvirex.lib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class AppPlayMetaData {

	/**
	 * The application's meta-data under key as text, or null when there is none. A number given as
	 * android:value comes back as an Integer, so the value is read with get.
	 */
	public static String GetMetaData(Context context, String key) {
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (appInfo.metaData != null && appInfo.metaData.get(key) != null) {
				return appInfo.metaData.get(key).toString();
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("appplay.lib", "GetMetaData():", e);
		}
		return null;
	}
}
