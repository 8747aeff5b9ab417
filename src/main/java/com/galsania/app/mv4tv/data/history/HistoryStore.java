/*
 * Records viewing history through the ContentResolver at HistoryInfo.HISTORY_URI, keeping one row
 * per parentId. save checks for an existing row with contains, then either updates only lastTime
 * or inserts every field. All methods synchronize on the one shared instance, so the check and the
 * write happen together.
 */
package com.galsania.app.mv4tv.data.history;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

public final class HistoryStore {
	private static HistoryStore instance = null;
	private ContentResolver contentResolver;

	private HistoryStore(Context context) {
		contentResolver = context.getContentResolver();
	}

	public static HistoryStore getInstance(Context context) {
		if (instance == null) {
			instance = new HistoryStore(context);
		}
		return instance;
	}

	public synchronized void clearAll() {
		contentResolver.delete(HistoryInfo.HISTORY_URI, null, null);
	}
	
	public synchronized void save(HistoryInfo history) {
		// Saving another part of the same parent keeps the earlier partId and partName; only
		// lastTime changes.
		if (contains(history.parentId)) {
			update(history);
		} else {
			ContentValues values = new ContentValues();
			values.put("parentId", history.parentId);
			values.put("partId", history.partId);
			values.put("image", history.image);
			values.put("parentName", history.parentName);
			values.put("partName", history.partName);
			values.put("lastTime", history.lastTime);

			contentResolver.insert(HistoryInfo.HISTORY_URI, values);
		}
	}

	private synchronized boolean contains(String parentId) {
		int result = 0;
		// Unlike FavouriteStore.contains, this method lets exceptions from the query propagate to
		// the caller of save.
		Cursor cursor = contentResolver.query(HistoryInfo.HISTORY_URI,
			new String[] { "count(*)" }, "parentId=?",
			new String[] { parentId }, null);

		if (cursor != null && cursor.moveToFirst()) {
			result = cursor.getInt(0);
			cursor.close();
		}
		return result != 0;
	}

	private synchronized void update(HistoryInfo history) {
		ContentValues values = new ContentValues();
		values.put("lastTime", history.lastTime);
		contentResolver.update(HistoryInfo.HISTORY_URI, values, "parentId=?",
				new String[] { history.parentId });
	}

	public synchronized Cursor queryAll() {
		// The caller must close the returned cursor.
		Cursor cursor = contentResolver.query(HistoryInfo.HISTORY_URI,
				new String[] {"*"},	null, null, null);
		return cursor;
	}

}
