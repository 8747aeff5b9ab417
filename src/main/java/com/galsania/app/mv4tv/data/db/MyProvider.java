/*
 * Exposes the history and favourite tables of DownloadDatabaseHelper through content URIs under
 * the com.galsania.app.mv4tv authority. Each call matches the URI to a code, turns the code into a
 * table name with tableName, and runs the matching SQLite operation with the caller's selection.
 * Only the history_info and favourite_info paths are registered. Writes notify observers of the
 * URI, and query cursors listen for those notifications, so readers see changes.
 */
package com.galsania.app.mv4tv.data.db;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class MyProvider extends ContentProvider {
	private static final UriMatcher uriMatcher = new UriMatcher(
			UriMatcher.NO_MATCH);
	private DownloadDatabaseHelper dbHelper;

	static {
		// Codes 2 and 3 line up with the cases in DownloadDatabaseHelper.tableName.
		uriMatcher.addURI("com.galsania.app.mv4tv", "history_info", 2);
		uriMatcher.addURI("com.galsania.app.mv4tv", "favourite_info", 3);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentResolver resolver = getContext().getContentResolver();
		int result = db.delete(
				DownloadDatabaseHelper.tableName(uriMatcher.match(uri)),
				selection, selectionArgs);
		// Notifies observers even when no row was deleted, because the count is not checked.
		resolver.notifyChange(uri, null);
		return result;
	}

	@Override
	protected void finalize() throws Throwable {
		if (dbHelper != null) {
			dbHelper.close();
		}
		super.finalize();
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentResolver resolver = getContext().getContentResolver();
		long rowId = db.insert(
				DownloadDatabaseHelper.tableName(uriMatcher.match(uri)), null,
				values);
		if (rowId > 0) {
			Uri rowUri = ContentUris.withAppendedId(uri, rowId);
			resolver.notifyChange(rowUri, null);
			return rowUri;
		} else {
			return null;
		}
	}

	@Override
	public boolean onCreate() {
		// Only the helper is built here; the database file is opened on first use through
		// getWritableDatabase.
		dbHelper = new DownloadDatabaseHelper(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = db.query(
				DownloadDatabaseHelper.tableName(uriMatcher.match(uri)),
				projection, selection, selectionArgs, null, null, sortOrder);
		// Registers the cursor on this URI so that the notifyChange calls in insert, update and
		// delete reach its observers.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentResolver resolver = getContext().getContentResolver();
		int result = db.update(
				DownloadDatabaseHelper.tableName(uriMatcher.match(uri)),
				values, selection, selectionArgs);
		resolver.notifyChange(uri, null);
		return result;
	}

}
