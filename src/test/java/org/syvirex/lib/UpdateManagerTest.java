/*
 * Tests the game's update check and APK download against a local HTTP server. Before each test it
 * serves a version XML and an APK and points http traffic at itself; after each test it is stopped
 * and the proxy settings are cleared. frames starts the game and polls transferState until the
 * check ends. It then returns the recorded CallLuaFunction calls, each compared with a list built
 * by frame.
 */
package org.syvirex.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zentelio.talsalin.common.old.R;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The update server is a local HTTP server; the JVM's proxy setting points the update host at it.
 * It has no TLS, so an https URL goes to it as plain http.
 */
public class UpdateManagerTest extends GameTestBase {

	static {
		try {
			// The factory can be set only once per JVM. Returning null for other protocols leaves
			// their default handlers in place.
			URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
				@Override
				protected URLConnection openConnection(URL url) throws IOException {
					// Only the scheme changes, so the http proxy properties route the request to
					// the local server.
					return new URL("http", url.getHost(), url.getPort(), url.getFile()).openConnection();
				}
			});
		} catch (Error alreadySet) {
			// by this class in an earlier sandbox of the same JVM
		}
	}

	private final byte[] apk = "served apk bytes".getBytes();
	/**
	 * Volatile, because the server's handler thread reads it while the test thread writes it.
	 */
	private volatile String versionXml;
	private HttpServer server;

	private static void send(HttpExchange exchange, byte[] body) throws IOException {
		// The length is fixed up front. A length of 0 would switch to chunked encoding, but
		// neither body here is ever empty.
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	@Before
	public void updateServer() throws IOException {
		// Port 0 takes a free port, which is read back for the proxy setting.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/version/version_399.xml", exchange -> send(exchange, versionXml.getBytes("UTF-8")));
		server.createContext("/files/game.apk", exchange -> send(exchange, apk));
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		setApiId(300); // a channel whose version URL names no channel of its own
	}

	@After
	public void stopServer() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	/**
	 * Starts the game with this version XML served and waits for its update check to end: the
	 * check's last step, the data move, finds nothing to move and sets the transfer state to 0.
	 */
	private List<List<Object>> frames(String body) throws Exception {
		versionXml = "<update>" + body + "</update>";
		// Set to 1 before the start so the loop below waits. It gives up after 200 × 50 ms = 10 s
		// and returns whatever was recorded.
		UpdateManagerBase.transferState = 1;
		start(null);
		for (int i = 0; i < 200 && UpdateManagerBase.transferState == 1; i++) {
			Thread.sleep(50);
		}
		return engineCalls("CallLuaFunction");
	}

	private static List<Object> frame(Object content, int type, int code, int forceUpdate) {
		return args("UpdateManager", "OnShowUpdateFrame", content, type, code, forceUpdate);
	}

	@Test
	public void newerVersionGivesTheUpdateFrame() throws Exception {
		// A version code of 2 is newer than the current 1, so one frame is shown: type 1, code 2,
		// forced.
		assertEquals(Arrays.asList(frame("New maps", 1, 2, 1)),
				frames("<versioncode>2</versioncode><updateContent>New maps</updateContent><forceupdate>1</forceupdate>"));
	}

	@Test
	public void updateListWithoutOurChannelGivesNoFrame() throws Exception {
		// The update list 5,7 does not hold the api id 300 set before each test.
		assertEquals(0, frames("<versioncode>2</versioncode><updateContent>x</updateContent><updatelist>5,7</updatelist>").size());
	}

	@Test
	public void noticeBriefAndParamsForTheCurrentVersion() throws Exception {
		// At the current version, the frames come in this order: the notice (type 2, code 3), the
		// brief (type 4), then the params (type 3).
		assertEquals(Arrays.asList(frame("Maintenance", 2, 3, 0), frame("Brief", 4, 0, 0), frame("{\"k\":1}", 3, 0, 0)),
				frames("<versioncode>1</versioncode><noticeCode>3</noticeCode><noticeContent>Maintenance</noticeContent>"
						+ "<briefSwitch>1</briefSwitch><noticeBrief>Brief</noticeBrief><Params>{\"k\":1}</Params>"));
	}

	@Test
	public void versionUrlFollowsTheChannel() throws Exception {
		// Runs one check first so that the activity and its update manager exist.
		frames("");
		setApiId(62);
		assertEquals("https://static.updates.example/version/version.xml", activity.mUpdateManager.getUrl());
		setApiId(301);
		assertEquals("https://en.updates.example/version/version_10.xml", activity.mUpdateManager.getUrl());
		setApiId(399);
		assertEquals("https://www.game-site.example/version/version_399.xml", activity.mUpdateManager.getUrl());
	}

	@Test
	public void downloadSavesTheApkAndStartsItsInstall() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A plain http URL; the proxy setting sends it to the local server, which serves the apk
		// bytes.
		frames("<versioncode>2</versioncode><url>http://www.game-site.example/files/game.apk</url><name>game.apk</name>");
		activity.mUpdateManager.StartUpdateaa();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog.findViewById(R.id.update_progress));
		assertTrue(dialog.isShowing());

		Intent install = null;
		// Idling the main looper runs what the download posts back, such as starting the install.
		// If nothing starts within 10 s, install stays null and the asserts below fail.
		for (int i = 0; i < 200 && install == null; i++) {
			Thread.sleep(50);
			shadowOf(activity.getMainLooper()).idle();
			install = shadowOf(activity).getNextStartedActivity();
		}
		File saved = new File(Environment.getExternalStorageDirectory(), "download/game.apk");
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(saved.getPath(), install.getData().getPath());
		assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
	}
}
