/*
 * Update manager whose only change is to pass the update-frame request, with its four values
 * unchanged, to the engine's Lua function UpdateManager.OnShowUpdateFrame.
 */
package org.syvirex.lib;

import android.content.Context;

public class UpdateManager extends UpdateManagerBase {

	public UpdateManager(Context context) {
		super(context);
	}

	/**
	 * The game's Lua UI shows the frame; its update button comes back through StartUpdateaa().
	 */
	@Override
	void onShowUpdateFrame(String content, int type, int code, int forceUpdate) {
		CommonNatives.CallLuaFunction("UpdateManager", "OnShowUpdateFrame", content, type, code, forceUpdate);
	}
}
