/*
 * Creates the t_time table, an autoincrement id plus a non-null integer time, in the ftime.db
 * database that DbUtils opens.
 */
package yusi.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TimeDbHelper extends SQLiteOpenHelper {

	public TimeDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table t_time(_id integer primary key autoincrement,time integer not null)");
	}

	/**
	 * Drops and recreates the table, so every stored time is lost when the version number rises.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("drop table t_time");
		db.execSQL("create table t_time(_id integer primary key autoincrement,time integer not null)");
	}

}
