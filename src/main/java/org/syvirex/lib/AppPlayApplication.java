/*
 * Sets up crash reporting when the process starts, then initializes MobSDK.
 */
package org.syvirex.lib;

import android.app.Application;
import android.util.Log;

import com.mob.MobSDK;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

public class AppPlayApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			CrashReport.initCrashReport(getApplicationContext());
			Bugly.init(getApplicationContext(), "BUGLY_APP_ID", true);
			BuglyLog.setCache(12*1024);
		} catch (Exception | LinkageError e) {
			Log.e("AppPlayApplication", "Bugly SDK missing jar or so", e);
		}
		
		MobSDK.init(this);
	}
}
