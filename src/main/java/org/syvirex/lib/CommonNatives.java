/*
 * A static bridge between Java and native code: nearly every method is a native entry point, and
 * GetS builds a display string from a template that the native side supplies.
 */
package org.syvirex.lib;

import java.util.regex.Matcher;

public class CommonNatives {
	public static String GetS(int strResId, Object... args) {
		String result = GetStringDef(strResId);
		for (int i = 0; i < args.length; ++i) {
			// Each argument replaces the first remaining @N in order, so a template "@1 of @2"
			// with arguments 3 and 5 gives "3 of 5". quoteReplacement keeps any $ or backslash in
			// an argument literal instead of reading it as a group reference.
			result = result.replaceFirst("@" + (i + 1), Matcher.quoteReplacement(args[i].toString()));
		}
		return result;
	}

	public static native void CallLuaFunction(String module,
			String functionName, Object... args);

	public static native void CallLuaString(String lua);

	public static native String GetShareParams(int shareObjectId);

	private static native String GetStringDef(int strResId);

	public static native void OnCameraQRScanned(int cbId, String result);

	public static native void OnNewIntent(String intentDataPath);
	
	public static native void OnImagePicked(int cbId);
	
	public static native void OnStatisticsAdEvent(String key, int result);
	
	public static native void OnWatchAD(int result);
	
	public static native void OnSetGameData(String key, int value);

	public static native void OnNetworkChanged(int networkType);

	public static native void SkipARCamera();

	public static native void ShowARCameraHelp();
	
	public static native void CloseARStore();
	
	public static native void ShowGameTips(int type);
}
