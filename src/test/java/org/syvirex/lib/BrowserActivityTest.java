/*
 * Opens BrowserActivity on a URL and checks that the page loads with a WebViewClient. It drives
 * back, forward and reload through the shadow's history and counters. It then checks that stop
 * brings the game to the front and finishes the browser.
 */
package org.syvirex.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.talsalin.browser.R;
import com.zentelio.talsalin.TalsaLinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

	@Test
	public void showsThePageAndStopReturnsToTheGame() {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
				.setData(Uri.parse("http://game.example/news"));
		BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, open).setup().get();
		WebView webView = browser.findViewById(R.id.webview);
		ShadowWebView web = shadowOf(webView);
		assertEquals("http://game.example/news", web.getLastLoadedUrl());
		assertNotNull(web.getWebViewClient());

		// Two history entries let back move to the first one, which the shadow reports as the last
		// loaded URL.
		web.pushEntryToHistory("http://game.example/news");
		web.pushEntryToHistory("http://game.example/news/2"); // a link on the page
		browser.findViewById(R.id.back).performClick();
		assertEquals("http://game.example/news", web.getLastLoadedUrl());
		browser.findViewById(R.id.forward).performClick();
		// The shadow only counts forward and reload calls, so each button is checked by its count.
		assertEquals(1, web.getGoForwardInvocations());
		browser.findViewById(R.id.reload).performClick();
		assertEquals(1, web.getReloadInvocations());

		browser.findViewById(R.id.stop).performClick();
		Intent game = shadowOf(browser).getNextStartedActivity();
		assertEquals(TalsaLinActivity.class.getName(), game.getComponent().getClassName());
		// REORDER_TO_FRONT brings an existing game activity forward instead of stacking a new one.
		assertTrue((game.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
		assertTrue(browser.isFinishing());
	}
}
