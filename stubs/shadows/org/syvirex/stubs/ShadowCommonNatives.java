/*
 * Stand-in for the native game engine behind CommonNatives: keeps each call that reaches the
 * engine, its name then its arguments, in order, and answers GetStringDef from a table that a
 * test fills.
 */
package org.syvirex.stubs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.syvirex.lib.CommonNatives;

@Implements(CommonNatives.class)
public class ShadowCommonNatives {

	/**
	 * Each entry is the method name and then its arguments. For example,
	 * CallLuaFunction("UpdateManager", "OnShowUpdateFrame", "x", 1, 2, 1) becomes
	 * [CallLuaFunction, UpdateManager, OnShowUpdateFrame, x, 1, 2, 1]. The list is synchronized
	 * because the update check records while a test polls, but iterating it still needs a lock on
	 * the list.
	 */
	public static final List<List<Object>> calls = Collections.synchronizedList(new ArrayList<List<Object>>());
	public static final Map<Integer, String> strings = new ConcurrentHashMap<Integer, String>();

	private static void record(String name, Object... args) {
		List<Object> call = new ArrayList<Object>();
		call.add(name);
		call.addAll(Arrays.asList(args));
		calls.add(call);
	}

	@Implementation
	protected static void CallLuaFunction(String module, String functionName, Object... args) {
		// The varargs are spread into the entry. Passing them through record would nest them as
		// one array element instead.
		List<Object> call = new ArrayList<Object>(Arrays.asList("CallLuaFunction", module, functionName));
		call.addAll(Arrays.asList(args));
		calls.add(call);
	}

	@Implementation
	protected static void CallLuaString(String lua) {
		record("CallLuaString", lua);
	}

	@Implementation
	protected static String GetStringDef(int strResId) {
		// An id the test did not put gives null. ConcurrentHashMap takes no null values, so a test
		// cannot map an id to null.
		return strings.get(strResId);
	}

	@Implementation
	protected static void OnNewIntent(String intentDataPath) {
		record("OnNewIntent", intentDataPath);
	}

	@Implementation
	protected static void OnImagePicked(int cbId) {
		record("OnImagePicked", cbId);
	}

	@Implementation
	protected static void OnWatchAD(int result) {
		record("OnWatchAD", result);
	}

	@Implementation
	protected static void OnSetGameData(String key, int value) {
		record("OnSetGameData", key, value);
	}

	@Implementation
	protected static void OnNetworkChanged(int networkType) {
		record("OnNetworkChanged", networkType);
	}

	/** Forgets the calls and the strings; a test calls it before it starts. */
	public static void reset() {
		// Both are static and shared by every test in the JVM, so without this, entries from an
		// earlier test would leak into the next one's assertions.
		calls.clear();
		strings.clear();
	}
}
