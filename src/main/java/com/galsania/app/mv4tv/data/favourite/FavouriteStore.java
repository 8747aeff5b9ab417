/*
 * Keeps the favourites list through the ContentResolver at HistoryInfo.FAVOURITE_URI, with one row
 * per parentId. save asks contains whether a matching row exists, then either refreshes lastTime
 * on that row or inserts a full row. Every method synchronizes on the single shared instance, so
 * the check and its write cannot interleave with another call on this store.
 */
package com.galsania.app.mv4tv.data.favourite;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.galsania.app.mv4tv.data.history.HistoryInfo;

public final class FavouriteStore {
	private static FavouriteStore instance = null;
	private ContentResolver contentResolver;

	private FavouriteStore(Context context) {
		contentResolver = context.getContentResolver();
	}

	/**
	 * Not synchronized. The first caller's context supplies the resolver, which is kept for the
	 * life of the instance.
	 */
	public static FavouriteStore getInstance(Context context) {
		if (instance == null) {
			instance = new FavouriteStore(context);
		}
		return instance;
	}

	public synchronized void clearAll() {
		contentResolver.delete(HistoryInfo.FAVOURITE_URI, null, null);
	}
	
	public synchronized void save(HistoryInfo history) {
		// An existing favourite only gets a new lastTime; its part, image and names stay as first
		// saved.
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

			contentResolver.insert(HistoryInfo.FAVOURITE_URI, values);
		}
	}

	public synchronized boolean contains(String parentId) {
		int result = 0;
		try {
			// Projects count(*), so one row comes back holding the number of matches. Any
			// exception counts as not found.
			Cursor cursor = contentResolver.query(HistoryInfo.FAVOURITE_URI,
					new String[] { "count(*)" }, "parentId=?",
					new String[] { parentId }, null);

			if (cursor != null && cursor.moveToFirst()) {
				result = cursor.getInt(0);
				cursor.close();
			}
		} catch (Exception e) {
		}
		return result != 0;
	}

	public synchronized Cursor queryAll() {
		// The caller owns the returned cursor and must close it.
		return contentResolver.query(HistoryInfo.FAVOURITE_URI, new String[] {"*"},
				null, null, null);
	}

	public synchronized void delete(String parentId) {
		contentResolver.delete(HistoryInfo.FAVOURITE_URI, "parentId=?",
				new String[] { parentId });
	}

	private synchronized void update(HistoryInfo history) {
		ContentValues values = new ContentValues();
		values.put("lastTime", history.lastTime);
		contentResolver.update(HistoryInfo.FAVOURITE_URI, values, "parentId=?",
				new String[] { history.parentId });
	}

}
