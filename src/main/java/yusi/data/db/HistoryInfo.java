/*
 * Holds one playback-history row: a parent video, the part last played, its image and the last
 * play time. Instances come from explicit values or from a Cursor row, and HistoryResolver puts
 * the getter values into the ContentValues it writes through HISTORY_URI.
 */
package yusi.data.db;

import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

public class HistoryInfo {
    public static final String AUTHORITY = "com.galsania.app.mv4tv";
    public static final Uri HISTORY_URI = Uri.parse("content://" + AUTHORITY + "/history_info");
    /**
     * Uses the same authority as HISTORY_URI; MyProvider maps the favourite_info path to its own
     * table code.
     */
    public static final Uri FAVOURITE_URI = Uri.parse("content://" + AUTHORITY + "/favourite_info");

    private String parentId; // 视频ID
    private String partId;
    private String parentName; // 视频名称
    private String partName;
    private String image; //图片地址
    private long lastTime; // 最近一次播放的时间


    /**
     * Parameters come in the order parentId, parentName, partId, partName, image, lastTime, which
     * is not the field order. Every parameter except lastTime is a String, so a swapped pair still
     * compiles.
     */
    public HistoryInfo(String parentId, String parentName, String partId,String partName,
                       String image, long lastTime) {
        this.parentId = parentId;
        this.partId = partId;
        this.parentName = parentName;
        this.partName = partName;
        this.image = image;
        this.lastTime = lastTime;
    }

    /**
     * Reads the cursor's current row, so every column in HistoryColumns must be in the projection;
     * the * projection in HistoryResolver.queryAllByTime supplies them.
     */
    public HistoryInfo(Cursor cursor) {
        this.parentId = cursor.getString(cursor.getColumnIndex(HistoryColumns.PARENT_ID_COLUMN));
        this.partId = cursor.getString(cursor.getColumnIndex(HistoryColumns.PART_ID_COLUMN));
        this.parentName = cursor.getString(cursor.getColumnIndex(HistoryColumns.PARENT_NAME_COLUMN));
        this.partName = cursor.getString(cursor.getColumnIndex(HistoryColumns.PART_NAME_COLUMN));
        this.image = cursor.getString(cursor.getColumnIndex(HistoryColumns.IMAGE_COLUMN));
        this.lastTime = cursor.getLong(cursor.getColumnIndex(HistoryColumns.LAST_TIME_COLUMN));
    }

    public String getParentId() {
        return parentId;
    }

    public String getPartId() {
        return partId;
    }

    public long getLastTime() {
        return lastTime;
    }

    public String getParentName() {
        return parentName;
    }

    public String getPartName() {
        return partName;
    }

    public String getImage() {
        return image;
    }

    /**
     * Leaves out partName and image, so two records that differ only in those print the same.
     */
    @Override
    public String toString() {
        return "historyInfo [parentId=" + parentId + ", parentName=" + parentName
                + ", partId=" + partId +  ", lastTime=" + lastTime
                + "]";
    }


    /**
     * <p>
     * 表示数据库中的每一列
     */
    public static final class HistoryColumns implements BaseColumns {
        public static final String PARENT_ID_COLUMN = "parentId";
        public static final String PART_ID_COLUMN = "partId";
        public static final String PARENT_NAME_COLUMN = "parentName";
        public static final String PART_NAME_COLUMN = "partName";
        public static final String IMAGE_COLUMN = "image";
        public static final String LAST_TIME_COLUMN = "lastTime";

        private HistoryColumns() {}
    }

}
