/*
 * Feeds the paged history grid and opens the detail screen when an entry is clicked. Every read
 * goes live through the activity's history group, so changes show only once refreshGrid runs. A
 * click sends the chosen video's id plus a playlist made of that entry and every entry after it.
 */
package com.galsania.app.mv4tv.activity;

import android.content.Intent;
import android.view.View;

import com.galsania.app.mv4tv.data.db.StructVideo;
import com.galsania.app.mv4tv.player.EpisodeItem;
import com.galsania.app.mv4tv.util.ImageDisplay;
import com.galsania.app.mv4tv.widget.pagegridview.GridViewPager;
import com.galsania.app.mv4tv.widget.pagegridview.ViewHolder;

import java.util.ArrayList;

/**
 * Grid of history entries backed by activity.history. It shows nothing until the load task
 * has set that group.
 */
final class HistoryGridAdapter extends BaseGridAdapter {
	  final HistoryActivity activity;

	  public HistoryGridAdapter(HistoryActivity historyactivity, GridViewPager gridviewpager) {
		  super(historyactivity, gridviewpager);
		  activity = historyactivity;
	  }

	  @Override
	  public final void bindViewHolder(ViewHolder viewholder, int i) {
		  StructVideo structvideo = (StructVideo)getItem(i);
		  ImageDisplay.display(viewholder.imageView, structvideo.image, null);
		  viewholder.textView.setText(structvideo.name);
	  }

	  @Override
	  public final int getCount() {
		  // Zero while history is still null, so getItem is never reached before loading ends.
		  return activity.history == null ? 0 : activity.history.videos.size();
	  }

	  @Override
	  public final Object getItem(int i) {
		  return activity.history.videos.get(i);
	  }

	  @Override
	  public final int getTotalCount() {
		  // The whole history is in memory, so the total equals the loaded count.
		  return getCount();
	  }

	  @Override
	  public final void onItemClick(View view) {
		  ViewHolder viewholder = (ViewHolder)view.getTag();
		  StructVideo structvideo = activity.history.videos.get(viewholder.position);
		  Intent intent = new Intent(activity, DetailActivity.class);
		  intent.putExtra("id", structvideo.id);
		  ArrayList<EpisodeItem> arraylist = new ArrayList<>();
		  // For example, with four entries and position 1 clicked, the playlist holds the entries
		  // at 1, 2 and 3.
		  for (int i = viewholder.position; i < activity.history.videos.size(); i++) {
			  EpisodeItem episodeitem = new EpisodeItem();
			  StructVideo video = activity.history.videos.get(i);
			  episodeitem.id = video.id;
			  episodeitem.title = video.name;
			  arraylist.add(episodeitem);
		  }

		  intent.putExtra("list", arraylist);
		  activity.startActivity(intent);
	  }

	}
