/*
 * Loads all history entries off the main thread and passes them to the activity. doInBackground
 * takes the Context as its first parameter and maps each cursor row to a video with id, name and
 * image. onPostExecute stores the group on the activity and redraws the grid.
 */
package com.galsania.app.mv4tv.activity;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.galsania.app.mv4tv.data.db.StructVideo;
import com.galsania.app.mv4tv.data.db.VideoGroup;
import com.galsania.app.mv4tv.data.history.HistoryStore;

import java.util.ArrayList;

final class HistoryLoadTask extends AsyncTask {
	  final HistoryActivity activity;

	  HistoryLoadTask(HistoryActivity historyactivity) {
		  activity = historyactivity;
	  }

	  @Override
	  protected final Object doInBackground(Object... params) {
		  Cursor cursor = HistoryStore.getInstance((Context) params[0]).queryAll();
		  VideoGroup videogroup = new VideoGroup();
		  ArrayList<StructVideo> arraylist = new ArrayList<>();
		  // A null cursor skips the loop, so the result is an empty group rather than null.
		  while (cursor != null && cursor.moveToNext()) {
			  StructVideo structvideo = new StructVideo();
			  structvideo.id = cursor.getString(cursor.getColumnIndex("parentId"));
			  structvideo.name = cursor.getString(cursor.getColumnIndex("parentName"));
			  structvideo.image = cursor.getString(cursor.getColumnIndex("image"));
			  arraylist.add(structvideo);
		  }

		  if (cursor != null)
			  cursor.close();
		  videogroup.videos = arraylist;
		  return videogroup;
	  }

	  @Override
	  protected final void onPostExecute(Object obj) {
		  // This runs on the main thread, where the adapter reads the field.
		  activity.history = (VideoGroup)obj;
		  HistoryActivity.refreshGrid(activity);
	  }

	}
