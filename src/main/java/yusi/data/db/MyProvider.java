/*
 * Exposes the history, favourite and search tables through one content authority. Each operation
 * matches the URI path to a code, asks ProviderDbHelper for that code's table name and runs the
 * SQL call on a writable database. Writes then notify observers of the URI, so cursors registered
 * by query can refresh. The helper is created in onCreate, which the platform calls before any
 * other operation.
 */
package yusi.data.db;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import yusi.data.contract.SearchInfo;

public class MyProvider extends ContentProvider{
    private ProviderDbHelper dbHelper;
    private static final int HISTORY_INFO_ITEM = 2;// 历史记录
    private static final int FAVOURITE_INFO_ITEM = 3;//收藏
    private static final int SEARCH_INFO_ITEM = 4;//搜索

    /**
     * Only the three exact paths match. A path with a row id appended, such as history_info/5,
     * gets NO_MATCH.
     */
    private static final UriMatcher uriMatcher;
    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(HistoryInfo.AUTHORITY, "history_info", HISTORY_INFO_ITEM);
        uriMatcher.addURI(HistoryInfo.AUTHORITY, "favourite_info", FAVOURITE_INFO_ITEM);
        uriMatcher.addURI(SearchInfo.AUTHORITY, "search_info", SEARCH_INFO_ITEM);
    }

    @Override
    public boolean onCreate() {
        dbHelper = new ProviderDbHelper(this.getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String tableName = ProviderDbHelper.getTableName(uriMatcher.match(uri));
        Cursor cursor = db.query(tableName, projection, selection, selectionArgs, null,null, sortOrder);
        // Registers the cursor so that a later notifyChange on this URI, from insert, update or
        // delete, marks it as changed.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentResolver resolver = this.getContext().getContentResolver();
        String tableName = ProviderDbHelper.getTableName(uriMatcher.match(uri));
        long rowId = db.insert(tableName, null, values);
        Uri insertUri = null;
        // SQLiteDatabase.insert returns -1 on failure, so only a real row id produces a result URI
        // and a notification. Otherwise null is returned.
        if (rowId > 0) {
            //向ContentObserver对象发出是否有数据更新的消息
            insertUri = ContentUris.withAppendedId(uri, rowId);
            resolver.notifyChange(insertUri, null);
        }
        return insertUri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentResolver resolver = getContext().getContentResolver();
        String tableName = ProviderDbHelper.getTableName(uriMatcher.match(uri));
        int count = db.update(tableName, values, selection, selectionArgs);
        // Notifies even when count is 0, so observers may reload when nothing changed.
        resolver.notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentResolver resolver = getContext().getContentResolver();
        String table = ProviderDbHelper.getTableName(uriMatcher.match(uri));
        int count = db.delete(table, selection, selectionArgs);
        resolver.notifyChange(uri, null);
        return count;
    }

    /**
     * Closes the helper's database when this object is garbage-collected.
     */
    @Override
    protected void finalize() throws Throwable {
        if (dbHelper != null) {
            dbHelper.close();
        }
        super.finalize();
    }
}
