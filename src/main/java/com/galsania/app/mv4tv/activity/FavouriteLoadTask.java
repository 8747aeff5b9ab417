/*
 * Reads every saved favourite off the main thread and hands the result to the activity.
 * doInBackground takes the Context as its first parameter. It turns each cursor row into a video
 * with id, name and image, then closes the cursor. onPostExecute stores the list on the activity
 * and redraws the grid, which shows nothing until then.
 */
package com.galsania.app.mv4tv.activity;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.galsania.app.mv4tv.data.db.StructVideo;
import com.galsania.app.mv4tv.data.db.VideoList;
import com.galsania.app.mv4tv.data.favourite.FavouriteStore;

import java.util.ArrayList;

final class FavouriteLoadTask extends AsyncTask {
	  final FavouriteActivity activity;

	  FavouriteLoadTask(FavouriteActivity favouriteactivity) {
		  activity = favouriteactivity;
	  }

	  @Override
	  protected final Object doInBackground(Object... params) {
		  Cursor cursor = FavouriteStore.getInstance((Context) params[0]).queryAll();
		  VideoList videolist = new VideoList();
		  ArrayList<StructVideo> arraylist = new ArrayList<>();
		  while (cursor.moveToNext()) {
			  StructVideo structvideo = new StructVideo();
			  structvideo.id = cursor.getString(cursor.getColumnIndex("parentId"));
			  structvideo.name = cursor.getString(cursor.getColumnIndex("parentName"));
			  structvideo.image = cursor.getString(cursor.getColumnIndex("image"));
			  arraylist.add(structvideo);
		  }

		  videolist.videos = arraylist;
		  cursor.close();
		  return videolist;
	  }

	  @Override
	  protected final void onPostExecute(Object obj) {
		  // This runs on the main thread, so the field is set on the same thread where the adapter
		  // reads it.
		  activity.favourites = (VideoList)obj;
		  FavouriteActivity.refreshGrid(activity);
	  }

	}
