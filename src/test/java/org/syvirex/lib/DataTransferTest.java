/*
 * Tests that starting the game moves the old data under the app's data directory to
 * miniplay/com.zentelio.talsalin on external storage. The move runs on the update check's thread
 * and reports its progress in UpdateManagerBase's static state. The tests wait for it while the
 * state is 1; 2 means the move finished, and 0 means it failed.
 */
package org.syvirex.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DataTransferTest extends GameTestBase {

	private File dataDir;
	private File external;

	private static void write(File file, String text) throws Exception {
		// Parent folders are made first, since FileOutputStream will not create them.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(text.getBytes("UTF-8"));
		}
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	@Before
	public void oldInternalData() throws Exception {
		// dataDir is the app's private data root, and its data folder plays the part of the old
		// internal data.
		dataDir = new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir);
		write(new File(dataDir, "data/maps/w1.map"), "world one");
		write(new File(dataDir, "data/options.txt"), "sound=on");
		// The path is only named here; the failed-move test expects the folder not to exist at
		// all.
		external = Environment.getExternalStoragePublicDirectory("miniplay/com.zentelio.talsalin");
		// transferState is static and would carry over between tests in the same run, so it is
		// reset before each one.
		UpdateManagerBase.transferState = 0;
	}

	/** Starts the game and waits for the update check's thread to end with the move. */
	private void startAndAwaitTransfer() throws Exception {
		start(null);
		// Polls every 50 ms, up to 200 times (about 10 seconds), and stops as soon as the state
		// leaves 1.
		for (int i = 0; i < 200 && UpdateManagerBase.GetDataTransferState() == 1; i++) {
			Thread.sleep(50);
		}
	}

	@Test
	public void startMovesOldDataToExternalStorage() throws Exception {
		// iworld.cfg must exist for the move to succeed; the failure test leaves it out.
		write(new File(dataDir, "iworld.cfg"), "cfg");
		startAndAwaitTransfer();
		assertEquals(2, UpdateManagerBase.GetDataTransferState());
		assertEquals("world one", read(new File(external, "data/maps/w1.map")));
		assertEquals("sound=on", read(new File(external, "data/options.txt")));
		assertEquals("cfg", read(new File(external, "iworld.cfg")));
		assertFalse(new File(external, UpdateManagerBase.unsuccessfulMarkFileName).exists());
		// After success the old data folder is gone from its place, and its contents are kept
		// under data_backup.
		assertFalse(new File(dataDir, "data").exists());
		assertEquals("sound=on", read(new File(dataDir, "data_backup/options.txt")));
	}

	@Test
	public void unfinishedDestinationIsDoneAgain() throws Exception {
		write(new File(dataDir, "iworld.cfg"), "cfg");
		// A mark file left in the destination stands for an unfinished earlier move. The
		// destination is cleared and filled again, so stale.txt disappears and only data and
		// iworld.cfg remain.
		write(new File(external, UpdateManagerBase.unsuccessfulMarkFileName), "");
		write(new File(external, "stale.txt"), "old");
		startAndAwaitTransfer();
		assertEquals(2, UpdateManagerBase.GetDataTransferState());
		String[] moved = external.list();
		Arrays.sort(moved);
		assertArrayEquals(new String[] {"data", "iworld.cfg"}, moved);
	}

	@Test
	public void failedMoveLeavesStateZeroAndOldData() throws Exception {
		startAndAwaitTransfer(); // no iworld.cfg to copy
		// A failed move leaves no external folder and keeps the internal data where it was.
		assertEquals(0, UpdateManagerBase.GetDataTransferState());
		assertFalse(external.exists());
		assertTrue(new File(dataDir, "data/options.txt").exists());
	}
}
