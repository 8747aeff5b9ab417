/*
 * Builds a list of StructVideo objects, each holding only id, name and image, from parentId,
 * parentName and image columns.
 */
package yusi.data.db;

import android.database.Cursor;

import java.util.ArrayList;

public class VideoList {
    private ArrayList<StructVideo> videos;

    public VideoList() {
        videos = new ArrayList<>();
    }

    public void clearVideos() {
        videos.clear();
    }

    /**
     * Unlike VideoCursorList.fromCursor, this needs a non-null cursor and closes it after the last
     * row, so the caller must not use it again. Rows are read from the current position to the
     * end.
     */
    public static VideoList fromCursor(Cursor cursor) {
        VideoList vl = new VideoList();
        ArrayList<StructVideo> videos = new ArrayList<StructVideo>();
        while (cursor.moveToNext()) {
            StructVideo sv = new StructVideo();
            String parentId = cursor.getString(cursor.getColumnIndex(HistoryInfo.HistoryColumns.PARENT_ID_COLUMN));
            String parentName = cursor.getString(cursor.getColumnIndex(HistoryInfo.HistoryColumns.PARENT_NAME_COLUMN));
            String image = cursor.getString(cursor.getColumnIndex(HistoryInfo.HistoryColumns.IMAGE_COLUMN));
            sv.setId(parentId);
            sv.setName(parentName);
            sv.setImage(image);
            videos.add(sv);
        }
        vl.setVideos(videos);
        cursor.close();
        return vl;
    }

    public void setVideos(ArrayList<StructVideo> videos) {
        this.videos = videos;
    }

    public ArrayList<StructVideo> getVideos() {
        return videos;
    }
}
