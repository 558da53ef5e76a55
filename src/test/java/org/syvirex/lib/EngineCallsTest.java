/*
 * Tests GameBaseActivity's static bridge to the engine. It covers turning scheme intents into JSON
 * on cold and hot starts, and network-type changes. It also covers language and country codes, the
 * channel id, device facts, mini-app pulls, SMS, ads, the crash log and string formatting. Engine
 * calls are read from the recorder in GameTestBase.
 */
package org.syvirex.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.syvirex.stubs.ShadowCommonNatives;

public class EngineCallsTest extends GameTestBase {

	/**
	 * Every scheme intent carries uin 42 and password "secret" as extras, with its URI's query as
	 * extra parameters.
	 */
	private static Intent schemeIntent(String type, String uri) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).putExtra("schemetype", type)
				.putExtra("schemeuin", 42).putExtra("schemepw", "secret");
	}

	@Test
	public void coldStartFromSchemeGivesItsJson() throws Exception {
		// The scheme type comes from the extra "auz", not from the URI's type=other, while room=7
		// from the query goes into the JSON.
		start(schemeIntent("auz", "talsalin://open?room=7&type=other"));
		JSONObject json = new JSONObject(GameBaseActivity._GetSchemeJson());
		assertEquals("auz", json.getString("type"));
		assertEquals(42, json.getInt("uin"));
		assertEquals("secret", json.getString("password"));
		assertEquals("7", json.getString("room"));
		// IgnoreTPPaySDK is true after a cold start from this scheme and false after the hot start
		// below.
		assertTrue(GameBaseActivity.IgnoreTPPaySDK());

		// A share scheme yields type standalone_game and passes wid=99 on as fromowid "99".
		json = new JSONObject(activity.GetIntentJson(schemeIntent("share", "talsalin://open?wid=99")));
		assertEquals("standalone_game", json.getString("type"));
		assertEquals("99", json.getString("fromowid"));
		// An intent with no scheme extras gives an empty string, not JSON.
		assertEquals("", activity.GetIntentJson(new Intent()));
	}

	@Test
	public void savedSchemeIsUsedOnceThenCleared() throws Exception {
		// A scheme saved in these preferences stands in for a launching scheme intent.
		RuntimeEnvironment.getApplication().getSharedPreferences("talsalin.shared_prefs", 0).edit()
				.putString("schemetype", "auz").putInt("schemeuin", 5).putString("schemepw", "pw").commit();
		start(null);
		assertEquals(5, new JSONObject(GameBaseActivity._GetSchemeJson()).getInt("uin"));
		// After the first use the saved scheme is gone, so a later empty intent gives "".
		assertEquals("", activity.GetIntentJson(new Intent()));
	}

	@Test
	public void hotStartHandsTheIntentToTheEngine() throws Exception {
		start(null);
		// A new intent on the running activity marks a hot start and sends the same JSON to the
		// engine as OnNewIntent.
		controller.newIntent(schemeIntent("auz", "talsalin://open"));
		assertEquals("HotStart", GameBaseActivity.mStartupType);
		assertEquals(args(GameBaseActivity.mSchemeJson), engineCalls("OnNewIntent").get(0));
		assertEquals("auz", new JSONObject(GameBaseActivity.mSchemeJson).getString("type"));
		assertFalse(GameBaseActivity.IgnoreTPPaySDK());
	}

	/**
	 * A negative type means no active network. The broadcast is sent and the main looper idled so
	 * the receiver runs before the asserts.
	 */
	private void connect(int type) {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(activity.getMainLooper()).idle();
	}

	@Test
	public void networkChangeReachesTheEngineOnlyWhenTheTypeChanges() {
		start(null);
		connect(ConnectivityManager.TYPE_WIFI);
		connect(ConnectivityManager.TYPE_WIFI);
		connect(ConnectivityManager.TYPE_MOBILE);
		connect(-1);
		// Wi-Fi is sent as 1, the repeated Wi-Fi is dropped, mobile is sent as 2 and no network as
		// 0.
		assertEquals(Arrays.asList(args(1), args(2), args(0)), engineCalls("OnNetworkChanged"));
	}

	/**
	 * Switches the resources' locale, clears recorded calls and reruns SetGameEnvJNI. It then
	 * expects the first OnSetGameData call to be ("lang", code).
	 */
	private static int langFor(Locale locale) {
		Resources res = GameBaseActivity.sBaseActivity.getResources();
		Configuration config = res.getConfiguration();
		config.setLocale(locale);
		res.updateConfiguration(config, res.getDisplayMetrics());
		ShadowCommonNatives.calls.clear();
		GameBaseActivity.SetGameEnvJNI();
		assertEquals("lang", engineCalls("OnSetGameData").get(0).get(0));
		return (Integer) engineCalls("OnSetGameData").get(0).get(1);
	}

	@Test
	public void languageAndCountryForTheEngine() {
		start(null);
		// Codes are 0 for zh-CN, 2 for zh-TW, 7 for ja-JP and 1 for de-DE.
		assertEquals(0, langFor(Locale.SIMPLIFIED_CHINESE));
		assertEquals(2, langFor(Locale.TRADITIONAL_CHINESE));
		assertEquals(7, langFor(Locale.JAPAN));
		assertEquals(1, langFor(Locale.GERMANY));
		Locale before = Locale.getDefault();
		// The country follows the default Locale rather than the resources. The default is
		// restored in finally so other tests keep theirs.
		Locale.setDefault(Locale.FRANCE);
		try {
			assertEquals("FR", GameBaseActivity._GetConfigCountry());
		} finally {
			Locale.setDefault(before);
		}
	}

	@Test
	public void channelIdComesFromTheManifest() {
		start(null);
		// The test manifest's apiid meta-data is 1.
		assertEquals(1, GameBaseActivity._GetGameApiId());
	}

	@Test
	public void deviceFacts() {
		start(null);
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// The dpi is the mean of xdpi and ydpi.
		assertEquals((dm.xdpi + dm.ydpi) / 2, GameBaseActivity.GetScreenDpi(), 0.001f);
		// The whole string, prefix included, is upper-cased.
		assertEquals(("([FALSE])" + Build.MODEL).toUpperCase(), GameBaseActivity.GetDeviceModel());
		// UUID.fromString throws on a malformed string, so this line checks the format.
		UUID.fromString(GameBaseActivity.GenerateUUID());
		assertTrue(GameBaseActivity.IsAppExist("com.zentelio.talsalin"));
		assertFalse(GameBaseActivity.IsAppExist("com.example.absent"));
		DeviceSystemInfo info = DeviceSystemInfo.getInstance();
		assertEquals("1.0", info.getAppVersion());
		assertEquals(dm.widthPixels, info.getScreenWidth());
		assertTrue(info.getTotalMemory() > 0);
	}

	@Test
	public void pullsTheMiniApp() {
		start(null);
		assertTrue(GameBaseActivity.PullTPApp("miniapp", "{\"a\":1}"));
		// The JSON is appended after jsonStr= as it is, without URL encoding.
		assertEquals("miniw://app?jsonStr={\"a\":1}", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void sendsATextMessage() {
		start(null);
		// The message goes out as ACTION_SENDTO to smsto: plus the number, with the text in
		// sms_body.
		assertTrue(GameBaseActivity.SendTextMessage("12345", "hello"));
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sent.getAction());
		assertEquals("smsto:12345", sent.getDataString());
		assertEquals("hello", sent.getStringExtra("sms_body"));
	}

	@Test
	public void watchedAdReachesTheEngine() {
		start(null);
		activity.AdInformServer(3);
		assertEquals(args(3), engineCalls("OnWatchAD").get(0));
	}

	@Test
	public void crashLogReachesBuglyAndTracesAreText() {
		start(null);
		GameBaseActivity.BuglyLog("line for the crash log");
		// No GameBaseActivity log line starting "BuglyLog()" may appear for this call.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameBaseActivity")) {
			assertFalse(item.msg, item.msg.startsWith("BuglyLog()"));
		}
		// The trace is returned as text that includes the exception class and message.
		assertTrue(GameBaseActivity.getStackTrace(new IllegalStateException("boom")).contains("IllegalStateException: boom"));
	}

	@Test
	public void engineStringsHaveTheirArgumentsFilledIn() {
		// GetS fills @1, @2 and so on with the arguments in order; a number such as 30 is turned
		// into text.
		ShadowCommonNatives.strings.put(12, "@1 scored @2");
		assertEquals("Ann scored 30", CommonNatives.GetS(12, "Ann", 30));
		ShadowCommonNatives.strings.put(13, "@1 costs @2");
		// A backslash and a $ must come through literally; String.replaceAll would treat both as
		// special in a replacement.
		assertEquals("C:\\games costs $5", CommonNatives.GetS(13, "C:\\games", "$5"));
	}
}
