/*
 * Reads and writes playback history through the content provider at HistoryInfo.HISTORY_URI, keyed
 * by parent video id. saveHistory checks for an existing row with hasHistory, then either updates
 * that row's time or inserts a full row. Because the methods are synchronized, that check and the
 * write do not interleave with other calls on this instance. Query methods return cursors or
 * booleans, and queryAllByTime hands its cursor to the caller.
 */
package yusi.data.resolver;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import yusi.data.db.HistoryInfo;
import yusi.data.db.HistoryInfo.HistoryColumns;

public class HistoryResolver {
    private static HistoryResolver instance = null;

    private ContentResolver resolver;

    private HistoryResolver(Context context) {
        resolver = context.getContentResolver();
    }

    /**
     * Creates the single instance lazily from the first context passed in; later calls ignore
     * their context argument.
     */
    public static HistoryResolver getInstance(Context context) {
        if (null == instance) {
            instance = new HistoryResolver(context);
        }
        return instance;
    }

    public synchronized void saveHistory(HistoryInfo record) {
        // For an existing parentId only lastTime changes; partId, partName and image keep the
        // values from the first save.
        if (hasHistory(record.getParentId())) {
            updateLastTime(record);
        } else {
            Uri uri = HistoryInfo.HISTORY_URI;
            ContentValues values = new ContentValues();
            values.put(HistoryColumns.PARENT_ID_COLUMN, record.getParentId());
            values.put(HistoryColumns.PART_ID_COLUMN, record.getPartId());
            values.put(HistoryColumns.IMAGE_COLUMN, record.getImage());
            values.put(HistoryColumns.PARENT_NAME_COLUMN, record.getParentName());
            values.put(HistoryColumns.PART_NAME_COLUMN, record.getPartName());
            values.put(HistoryColumns.LAST_TIME_COLUMN, record.getLastTime());

            resolver.insert(uri, values);
        }
    }

    public synchronized void updateLastTime(HistoryInfo record) {
        Uri uri = HistoryInfo.HISTORY_URI;
        ContentValues values = new ContentValues();
        values.put(HistoryColumns.LAST_TIME_COLUMN, record.getLastTime());
        String selection = HistoryColumns.PARENT_ID_COLUMN + "=?";
        String[] selectionArgs = {record.getParentId()};
        resolver.update(uri, values, selection, selectionArgs);
    }

    public synchronized boolean hasHistory(String parentId) {
        Uri uri = HistoryInfo.HISTORY_URI;
        String selection = HistoryColumns.PARENT_ID_COLUMN + "=?";
        // count(*) returns one row holding the number of matches, so column 0 of the first row is
        // the count, for example 0 for an unseen id.
        String[] projection = new String[] { "count(*)" };
        String[] selectionArgs = new String[] { parentId };
        Cursor cursor = resolver.query(uri, projection, selection, selectionArgs, null);
        int count = 0;
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getInt(0);
            cursor.close();
        }
        return 0 != count;
    }

    public synchronized boolean hasRecords() {
        Uri uri = HistoryInfo.HISTORY_URI;
        Cursor cursor = resolver.query(uri, null, null, null, null);
        int count = 0;
        // With no projection, column 0 is the table's first column. The method returns true when
        // the first row's first value reads as a non-zero int, and false for an empty table.
        if (cursor != null && cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        if (cursor != null) {
            cursor.close();
        }
        return 0 != count;
    }

    public synchronized void deleteByParentId(String parentId) {
        Uri uri = HistoryInfo.HISTORY_URI;
        String selection = HistoryColumns.PARENT_ID_COLUMN + "=?";
        String[] selectionArgs = { parentId };
        resolver.delete(uri, selection, selectionArgs);
    }

    public synchronized void clearHistory() {
        Uri uri = HistoryInfo.HISTORY_URI;
        resolver.delete(uri, null, null);
    }

    /**
     * 按照最后一次浏览时间来查询对应的记录
     *
     * @return Cursor
     */
    public synchronized Cursor queryAllByTime() {
        // Sorts newest first by lastTime. The caller owns the returned cursor and must close it.
        Uri uri = HistoryInfo.HISTORY_URI;
        String[] projection = new String[] { "*" };
        String sortOrder = HistoryColumns.LAST_TIME_COLUMN + " desc";
        return resolver.query(uri, projection, null, null, sortOrder);
    }
}
