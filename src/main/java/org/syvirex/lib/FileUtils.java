/*
 * Recursive file helpers that walk a folder tree depth-first to delete it, total its bytes or copy
 * it, plus the usable space on external storage.
 */
package org.syvirex.lib;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

	/**
	 * Deletes a file, or a folder with all that it holds.
	 */
	public static void delete(File file) {
		// listFiles gives null for a plain file, so the recursion stops there.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		// Children go first because File.delete fails on a folder that is not empty; any failure
		// is ignored.
		file.delete();
	}

	/**
	 * Bytes of a file, or of all that a folder holds.
	 */
	public static long getSize(File file) {
		File[] children = file.listFiles();
		// A plain file counts its own length, and an empty folder adds up to 0.
		if (children == null) {
			return file.length();
		}
		long size = 0;
		for (File child : children) {
			size += getSize(child);
		}
		return size;
	}

	public static long getExternalStorageFreeSpace() {
		return Environment.getExternalStorageDirectory().getUsableSpace();
	}

	/**
	 * Copies a file, or a folder with all that it holds.
	 */
	public static void copy(File from, File to) throws IOException {
		if (from.isDirectory()) {
			// An existing target folder is reused, so the copy merges into it and overwrites files
			// of the same name.
			if (!to.isDirectory() && !to.mkdirs()) throw new IOException("mkdirs failed: " + to.getAbsolutePath());
			for (File child : from.listFiles()) {
				copy(child, new File(to, child.getName()));
			}
			return;
		}
		// FileOutputStream truncates an existing target file before writing.
		try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
			byte[] buf = new byte[8192];
			int n;
			// read returns -1 at end of stream, which ends the loop.
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
		}
	}
}
