/*
 * Creates and migrates the SQLite file download.db at schema version 4. The file holds the
 * download, history and favourite tables. onCreate builds all three tables in their current shape
 * for a fresh install, and onUpgrade brings an older file forward step by step. tableName turns
 * the numeric codes from MyProvider's URI matcher into table names.
 */
package com.galsania.app.mv4tv.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DownloadDatabaseHelper extends SQLiteOpenHelper {
	private static final String TAG = DownloadDatabaseHelper.class.getName();
	private static final int DB_VERSION = 4;
	private static final String DB_NAME = "download.db";
	
	/**
	 * Maps a provider code to its table: 1 is download_info, 2 is history_info and 3 is
	 * favourite_info. Any other code, including the matcher's no-match result, gives null.
	 */
	public static String tableName(int code) {
		switch (code) {
		case 1: return "download_info";
		case 2: return "history_info";
		case 3: return "favourite_info";
		}
		return null;
	}

	public DownloadDatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Columns declared char get text affinity in SQLite, so ids, URLs and paths are stored as
		// strings.
		db.execSQL("create table if not exists download_info"
				+ "(_id integer PRIMARY KEY AUTOINCREMENT, "
				+ " completeSize integer, fileSize integer, parentId char,"
				+ " partId char, sourceWebsite char, url char, image char,"
				+ " title char, subtitle char, downloadState char,filePath char)");
		
		db.execSQL("create table if not exists history_info"
				+ "(_id integer PRIMARY KEY AUTOINCREMENT, "
				+ " parentId char, parentName char, partId char,"
				+ " partName char, image char, lastTime integer)");
		
		db.execSQL("create table if not exists favourite_info"
				+ "(_id integer PRIMARY KEY AUTOINCREMENT, "
				+ " parentId char, parentName char, partId char,"
				+ " partName char, image char, lastTime integer)");
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			// Each step runs for every jump across it, in order, so 1 to 4 renames the column,
			// adds the subtitle column and adds favourite_info.
			if (oldVersion < 2 && newVersion >= 2) {
				// 修改列名
				db.execSQL("alter table download_info rename to download_info_old");
				// The table was first renamed to download_info_old, so it can be recreated here
				// under its own name with the corrected completeSize column. subtitle is absent
				// because the version 3 step adds it.
				db.execSQL("create table if not exists download_info"
						+ "(_id integer PRIMARY KEY AUTOINCREMENT, "
						+ " completeSize integer, fileSize integer, parentId char,"
						+ " partId char, sourceWebsite char, url char, image char,"
						+ " title char, downloadState char,filePath char)");

				// Copies every row into the new table, mapping the old size column to
				// completeSize. _id is not in either column list, so the copied rows get new ids.
				db.execSQL("insert into download_info" + "(completeSize, fileSize,"
						+ "parentId, partId, sourceWebsite, url, image, title,"
						+ "downloadState, filePath) " + "select compeleteSize, fileSize,"
						+ "parentId, partId, sourceWebsite, url, image, title,"
						+ "downloadState, filePath  "
						+ "from download_info_old");

				db.execSQL("drop table download_info_old");

			}
			if (oldVersion < 3 && newVersion >= 3) {
				// Adding the column is enough for version 3; existing rows get a null subtitle.
				db.execSQL("alter table download_info add column subtitle char");
			}
			// 添加收藏表
			if (oldVersion < 4) {
				// Needs no newVersion check, because onUpgrade only runs toward DB_VERSION, which
				// is 4. "if not exists" leaves an existing table in place.
				db.execSQL("create table if not exists favourite_info"
						+ "(_id integer PRIMARY KEY AUTOINCREMENT, "
						+ " parentId char, parentName char, partId char,"
						+ " partName char, image char, lastTime integer)");
			}
		} catch (Exception ex) {
			// A failing step is only logged. onUpgrade then returns normally, so the later steps
			// are skipped while SQLiteOpenHelper still records the new version.
			Log.i(TAG, ex.getMessage());
		}
	}

}
