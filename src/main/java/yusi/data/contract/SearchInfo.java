/*
 * Holds one search-history record and the provider URI and column names used to store it. A record
 * is built either from explicit values or from the current row of a Cursor on the search_info
 * table.
 */
package yusi.data.contract;

import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * 搜索记录
 */

public class SearchInfo {
    public static final String AUTHORITY = "com.galsania.app.mv4tv";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/search_info");
    public static final Uri SEARCH_URI = Uri.parse("content://" + AUTHORITY + "/search_info");

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;


    public String name;// 搜索名称
    public long id;// 搜索ID
    public int type;
    public long lastTime;// 最近一次搜索时间
    /**
     * Neither constructor sets extraTime, so it stays 0 until assigned directly.
     */
    public long extraTime;

    public SearchInfo(String name,long id,int type,long lastTime){
        this.name = name;
        this.id = id;
        this.type = type;
        this.lastTime = lastTime;
    }

    /**
     * Reads the cursor's current row. The cursor must be positioned on a row and must include the
     * name, id, type and lastTime columns, because a missing column gives index -1.
     */
    public SearchInfo(Cursor cursor) {
        this.name = cursor.getString(cursor.getColumnIndex(SearchColumns.NAME_COLUMN));
        this.id = cursor.getLong(cursor.getColumnIndex(SearchColumns.ID_COLUMN));
        this.type = cursor.getInt(cursor.getColumnIndex(SearchColumns.TYPE_COLUMN));
        this.lastTime = cursor.getLong(cursor.getColumnIndex(SearchColumns.LAST_TIME_COLUMN));
    }


    /**
     * <p/>
     * 表示数据库中的每一列
     */
    public static final class SearchColumns implements BaseColumns {
        public static final String NAME_COLUMN = "name";
        public static final String ID_COLUMN = "id";
        public static final String TYPE_COLUMN = "type";
        public static final String LAST_TIME_COLUMN = "lastTime";

        private SearchColumns() {}
    }

}
