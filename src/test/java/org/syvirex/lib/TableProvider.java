/*
 * Fakes a content provider for tests. serve registers a fresh instance under an authority and
 * gives it the columns and rows. query then answers every URI with all those rows in a new cursor,
 * whatever the projection, selection or sort order. call answers any method with a file URI built
 * from its string argument. The write methods change nothing and report nothing changed.
 */
package org.syvirex.lib;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

import org.robolectric.Robolectric;

/** A device's content provider that answers every query with the rows a test gives. */
public class TableProvider extends ContentProvider {

	private String[] columns;
	private Object[][] rows;

	/**
	 * query reads the fields set here, so serve must run before anything queries that authority.
	 */
	static void serve(String authority, String[] columns, Object[]... rows) {
		TableProvider provider = Robolectric.setupContentProvider(TableProvider.class, authority);
		provider.columns = columns;
		provider.rows = rows;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Each row needs exactly one value per column, or addRow throws; columns {"_data"} and
		// rows {"a"}, {"b"} give a two-row cursor.
		MatrixCursor cursor = new MatrixCursor(columns);
		for (Object[] row : rows) {
			cursor.addRow(row);
		}
		return cursor;
	}

	/** The media scanner (MediaStore.scanFile) answers with the file that it was given. */
	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		Bundle out = new Bundle();
		out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
		return out;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
