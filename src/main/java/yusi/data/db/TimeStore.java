/*
 * Stores and reads time values in the t_time table. Each method opens the database through
 * DbUtils, runs one insert or query and closes the database in finally. The no-argument
 * constructor leaves context null.
 */
package yusi.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class TimeStore {
	Context context = null;
	SQLiteDatabase db = null;

	public TimeStore() {

	}

	public TimeStore(Context context) {
		this.context = context;
	}

	/**
	 * Adds a row on every call instead of replacing one. Returns false when insert gives no
	 * positive id or throws.
	 */
	public boolean saveTime(long ftime) {
		try {
			db = DbUtils.openDatabase(context);

			ContentValues initialValues = new ContentValues();

			initialValues.put("time", ftime);
			if (db.insert("t_time", null, initialValues) > 0) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DbUtils.closeDatabase(db);
		}
		return false;
	}

	public long getTime() {
		try {
			db = DbUtils.openDatabase(context);

			try (Cursor cursor = db.query("t_time", new String[] { "time" }, null,
					null, null, null, null)) {
				// On an empty table getLong throws, and the catch below turns that into a return
				// of 0. The query has no sort order.
				cursor.moveToFirst();
				return cursor.getLong(cursor.getColumnIndex("time"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DbUtils.closeDatabase(db);
		}
		return 0;
	}

	public boolean hasTime() {
		try {
			db = DbUtils.openDatabase(context);

			try (Cursor cursor = db.query("t_time", new String[] { "time" }, null,
					null, null, null, null)) {
				if (cursor != null && cursor.moveToFirst()) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DbUtils.closeDatabase(db);
		}
		return false;
	}
}
