/*
 * Tests the share panel that StartOnlineShare opens. Its entries follow the JSON flags, and each
 * tap closes the panel. A tap either sends an ACTION_SEND to the entry's app or runs the engine's
 * Lua. Channel 13 gets no panel.
 */
package org.syvirex.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zentelio.talsalin.common.old.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ShareTest extends GameTestBase {

	/**
	 * Mini friends, WeChat and QQ are on; WeChat friends and Qzone are off.
	 */
	private static final String SOME = "{\"minifriends\":true,\"wxfriends\":false,\"wx\":true,\"qq\":true,\"qzone\":false}";

	private Dialog share(String json, String img) {
		GameBaseActivity.StartOnlineShare(json, img, "http://game.example/map/7", "My map", "Come and play");
		// Returns the latest dialog, which is null when no panel was shown.
		return ShadowDialog.getLatestDialog();
	}

	private static int visibility(Dialog panel, int id) {
		return panel.findViewById(id).getVisibility();
	}

	private void tap(Dialog panel, int id) {
		assertTrue(panel.findViewById(id).performClick());
		// Idling the main looper lets work posted by the click run before the panel is checked as
		// dismissed.
		shadowOf(activity.getMainLooper()).idle();
		assertFalse(panel.isShowing());
	}

	@Test
	public void panelShowsTheAllowedEntriesAndSharesToQq() throws Exception {
		start(null);
		File shot = new File(activity.getFilesDir(), "shot.png");
		shot.createNewFile();
		Dialog panel = share(SOME, shot.getPath());
		assertTrue(panel.isShowing());
		// Moments follows the wxfriends flag, so false hides it entirely.
		assertEquals(View.GONE, visibility(panel, R.id.view_minishare_moments));
		// INVISIBLE keeps a placeholder's space in the grid while GONE drops it, so hidden entries
		// keep the rows aligned.
		assertEquals(View.INVISIBLE, visibility(panel, R.id.view_minishare_occupy1));
		assertEquals(View.GONE, visibility(panel, R.id.view_minishare_qzone));
		assertEquals(View.INVISIBLE, visibility(panel, R.id.view_minishare_occupy4));
		assertEquals(View.VISIBLE, visibility(panel, R.id.view_minishare_qq));
		assertEquals(View.GONE, visibility(panel, R.id.view_minishare_occupy3));

		tap(panel, R.id.view_minishare_qq);
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("com.tencent.mobileqq", sent.getPackage());
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("http://game.example/map/7"));
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("My map"));
		// The existing screenshot is attached as a file URI.
		assertEquals(Uri.fromFile(shot), sent.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void miniFriendsRunsTheEnginesLua() {
		start(null);
		tap(share(SOME, null), R.id.view_minishare_mini_friends);
		assertEquals(args("getglobal(\"MiniWorksShareMapFrame\"):Show();"), engineCalls("CallLuaString").get(0));
		// Mini friends stays inside the game and starts no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void jsonWithoutWxFriendsShowsEveryEntry() {
		start(null);
		// Without a wxfriends key every entry shows, even with qq false, so the flags only apply
		// when wxfriends is present.
		Dialog panel = share("{\"qq\":false}", null);
		for (int id : new int[] {R.id.view_minishare_mini_friends, R.id.view_minishare_moments, R.id.view_minishare_wechat,
				R.id.view_minishare_qq, R.id.view_minishare_qzone, R.id.view_minishare_sina}) {
			assertEquals(View.VISIBLE, visibility(panel, id));
		}
	}

	@Test
	public void channelThirteenHasNoPanel() {
		// Set before start, since the panel is never created under this channel.
		setApiId(13);
		start(null);
		assertNull(share(SOME, null));
	}
}
