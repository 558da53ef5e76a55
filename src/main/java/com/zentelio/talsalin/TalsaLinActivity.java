/*
 * Starts the game after the base activity's setup. It records the package name, initialises device
 * info, and installs an empty FrameLayout as the content view. It then starts an update check.
 */
package com.zentelio.talsalin;

import android.os.Bundle;
import android.widget.FrameLayout;

import org.syvirex.lib.DeviceSystemInfo;
import org.syvirex.lib.GameBaseActivity;
import org.syvirex.lib.UpdateManager;

public class TalsaLinActivity extends GameBaseActivity {

	public UpdateManager mUpdateManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DoSetPackageName();
		DeviceSystemInfo.Init(this);
		// mFramelayout is inherited, and the launch test expects it to be the content root's first
		// child.
		mFramelayout = new FrameLayout(this);
		setContentView(mFramelayout);
		mUpdateManager = new UpdateManager(this);
		mUpdateManager.checkUpdate();
	}
}
