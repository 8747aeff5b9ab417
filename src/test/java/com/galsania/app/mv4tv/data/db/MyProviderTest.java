/*
 * Exercises the app's content provider through the application's resolver, and the upgrade path of
 * download.db. The first test counts observer calls only after idling the main looper, since the
 * observer's handler runs there. The upgrade tests build the database each old version would have
 * left, with one history row and one download row, and check that upgrading keeps both rows while
 * reaching version 4.
 */
package com.galsania.app.mv4tv.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.galsania.app.mv4tv.data.history.HistoryInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyProviderTest {
	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	private int count(Uri uri, String selection, String... args) {
		try (Cursor cursor = resolver.query(uri, null, selection, args, null)) {
			return cursor.getCount();
		}
	}

	@Test
	public void insertQueryUpdateDeleteNotifyObservers() {
		List<Uri> changes = new ArrayList<>();
		// With descendants included, the observer also hears the row URI that insert returns, not
		// just the table URI.
		resolver.registerContentObserver(HistoryInfo.HISTORY_URI, true,
				new ContentObserver(new Handler(Looper.getMainLooper())) {
					@Override
					public void onChange(boolean selfChange, Uri uri) {
						changes.add(uri);
					}
				});
		ContentValues values = new ContentValues();
		values.put("parentId", "101");
		values.put("parentName", "Summer Rain");
		values.put("lastTime", 1);
		Uri row = resolver.insert(HistoryInfo.HISTORY_URI, values);
		assertNotNull(row);
		assertEquals(1, count(HistoryInfo.HISTORY_URI, "parentId=?", "101"));
		assertEquals(0, count(HistoryInfo.FAVOURITE_URI, null));

		values.put("lastTime", 7);
		assertEquals(1, resolver.update(HistoryInfo.HISTORY_URI, values, "parentId=?", new String[] {"101"}));
		try (Cursor cursor = resolver.query(HistoryInfo.HISTORY_URI, null, null, null, null)) {
			cursor.moveToFirst();
			assertEquals(7, cursor.getInt(cursor.getColumnIndex("lastTime")));
		}
		// A null selection deletes every history row; with one row present, the count is 1.
		assertEquals(1, resolver.delete(HistoryInfo.HISTORY_URI, null, null));
		assertEquals(0, count(HistoryInfo.HISTORY_URI, null));

		shadowOf(Looper.getMainLooper()).idle();
		// There are three changes, one each for insert, update and delete: the insert reports the
		// new row's URI, and the delete reports the table's.
		assertEquals(3, changes.size());
		assertEquals(row, changes.get(0));
		assertEquals(HistoryInfo.HISTORY_URI, changes.get(2));
	}

	@Test
	public void aFailedInsertReturnsNoRow() {
		ContentValues values = new ContentValues();
		values.put("noSuchColumn", "x");
		// An unknown column makes the insert fail, and the resolver answers null instead of
		// throwing.
		assertNull(resolver.insert(HistoryInfo.FAVOURITE_URI, values));
	}

	/** A database as version n of the app left it: history_info, and download_info of that time. */
	private static SQLiteDatabase oldDatabase(int version) {
		String path = RuntimeEnvironment.getApplication().getDatabasePath("download.db").getPath();
		// The databases folder may not exist before any helper has opened a database, and
		// openOrCreateDatabase needs it.
		new java.io.File(path).getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);
		db.execSQL("create table history_info(_id integer PRIMARY KEY AUTOINCREMENT, parentId char,"
				+ " parentName char, partId char, partName char, image char, lastTime integer)");
		db.execSQL("insert into history_info(parentId, parentName) values (?, ?)",
				new Object[] {"101", "Summer Rain"});
		db.execSQL("create table download_info(_id integer PRIMARY KEY AUTOINCREMENT, "
				+ (version == 1 ? "compeleteSize" : "completeSize") + " integer, fileSize integer,"
				+ " parentId char, partId char, sourceWebsite char, url char, image char, title char,"
				+ (version == 3 ? " subtitle char," : "") + " downloadState char, filePath char)");
		db.execSQL("insert into download_info(" + (version == 1 ? "compeleteSize" : "completeSize")
				+ ", title) values (?, ?)", new Object[] {42, "clip"});
		// The stored version is what the helper compares with its own, so opening through the
		// helper then runs onUpgrade from n.
		db.setVersion(version);
		return db;
	}

	@Test
	public void upgradesFromVersionsOneToThreeReachTodaysTables() {
		for (int version = 1; version <= 3; version++) {
			oldDatabase(version).close();
			DownloadDatabaseHelper helper = new DownloadDatabaseHelper(RuntimeEnvironment.getApplication());
			SQLiteDatabase db = helper.getWritableDatabase();
			// Opening through the helper brings whichever old version was built up to 4, and
			// favourite_info then exists.
			assertEquals(4, db.getVersion());
			db.execSQL("insert into favourite_info(parentId) values (?)", new Object[] {"1"});
			try (Cursor cursor = db.rawQuery("select parentName from history_info", null)) {
				assertTrue(cursor.moveToFirst());
				assertEquals("Summer Rain", cursor.getString(0));
			}
			// Each older download_info reaches today's shape, its row kept.
			try (Cursor cursor = db.rawQuery("select completeSize, subtitle from download_info", null)) {
				assertTrue(cursor.moveToFirst());
				// Selecting subtitle fails unless the column was added, and the 42 shows the size
				// column kept its value.
				assertEquals(42, cursor.getInt(0));
			}
			helper.close();
			// Removing the file lets the next pass build the next old version from scratch.
			RuntimeEnvironment.getApplication().deleteDatabase("download.db");
		}
	}

	@Test
	public void theOneStepUpgradesRenameTheColumnAndAddTheSubtitle() {
		DownloadDatabaseHelper helper = new DownloadDatabaseHelper(RuntimeEnvironment.getApplication());
		SQLiteDatabase db = oldDatabase(1);
		// Calling onUpgrade by hand on a database opened outside the helper tests one step at a
		// time.
		helper.onUpgrade(db, 1, 2);
		try (Cursor cursor = db.rawQuery("select completeSize, title from download_info", null)) {
			assertTrue(cursor.moveToFirst());
			assertEquals(42, cursor.getInt(0));
			assertEquals("clip", cursor.getString(1));
		}
		helper.onUpgrade(db, 2, 3);
		// execSQL throws if subtitle is missing, so this update is what proves the 2 to 3 step
		// added it.
		db.execSQL("update download_info set subtitle = ?", new Object[] {"sub"});
		db.close();
	}
}
