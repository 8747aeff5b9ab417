/*
 * Opens and closes ftime.db at schema version 1, whose t_time table TimeDbHelper creates. Opening
 * falls back to a readable handle when a writable one fails, and closing ignores null and swallows
 * errors.
 */
package yusi.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DbUtils {
	public static SQLiteDatabase openDatabase(Context context) {
		TimeDbHelper dbHelper = new TimeDbHelper(context, "ftime.db", null, 1);
		SQLiteDatabase db = null;
		try {
			db = dbHelper.getWritableDatabase();
		} catch (Exception e) {
			e.printStackTrace();
			db = dbHelper.getReadableDatabase();
		}
		return db;
	}

	public static void closeDatabase(SQLiteDatabase db) {
		try {
			if(db !=null) {
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
