/*
 * Turns history-style cursor rows into a list of StructVideo objects with only id, name and image
 * filled in.
 */
package yusi.data.db;

import android.database.Cursor;

import java.util.ArrayList;

public class VideoCursorList {
    private ArrayList<StructVideo> videos;

    public VideoCursorList() {
        videos = new ArrayList<>();
    }

    public void clearVideos() {
        videos.clear();
    }

    /**
     * A null cursor gives an empty list. Reading starts at the cursor's current position, so a
     * fresh cursor yields all its rows. The cursor stays open for the caller to close, and each
     * row must have parentId, parentName and image columns.
     */
    public static VideoCursorList fromCursor(Cursor cursor) {
        VideoCursorList vl = new VideoCursorList();
        ArrayList<StructVideo> videos = new ArrayList<>();
        StructVideo sv;
        String parentId="",parentName="",image="";
        while (null != cursor && cursor.moveToNext()) {
            sv = new StructVideo();
            parentId = cursor.getString(cursor.getColumnIndex(HistoryInfo.HistoryColumns.PARENT_ID_COLUMN));
            parentName = cursor.getString(cursor.getColumnIndex(HistoryInfo.HistoryColumns.PARENT_NAME_COLUMN));
            image = cursor.getString(cursor.getColumnIndex(HistoryInfo.HistoryColumns.IMAGE_COLUMN));
            sv.setId(parentId);
            sv.setName(parentName);
            sv.setImage(image);
            videos.add(sv);
        }
        vl.setVideos(videos);
        return vl;
    }

    public void setVideos(ArrayList<StructVideo> videos) {
        this.videos = videos;
    }

    public ArrayList<StructVideo> getVideos() {
        return videos;
    }
}
