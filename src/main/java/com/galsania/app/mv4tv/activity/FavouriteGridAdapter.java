/*
 * Feeds the paged favourites grid and opens the detail screen when an item is clicked. Count, item
 * and total all read the activity's favourites list live, so a reload or clear only shows once
 * refreshGrid runs. A click sends the chosen video's id together with a playlist made of that
 * video and every favourite after it.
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
 * Grid of favourites backed by activity.favourites. It shows nothing until the load task has
 * set that list.
 */
final class FavouriteGridAdapter extends BaseGridAdapter {
	  final FavouriteActivity activity;

	  public FavouriteGridAdapter(FavouriteActivity favouriteactivity, GridViewPager gridviewpager) {
		  super(favouriteactivity, gridviewpager);
		  activity = favouriteactivity;
	  }

	  @Override
	  public final void bindViewHolder(ViewHolder viewholder, int i) {
		  StructVideo structvideo = (StructVideo)getItem(i);
		  ImageDisplay.display(viewholder.imageView, structvideo.image, null);
		  viewholder.textView.setText(structvideo.name);
	  }

	  @Override
	  public final int getCount() {
		  // Zero while favourites is still null, so the grid never calls getItem before loading
		  // has finished.
		  return activity.favourites == null ? 0 : activity.favourites.videos.size();
	  }

	  @Override
	  public final Object getItem(int i) {
		  return activity.favourites.videos.get(i);
	  }

	  @Override
	  public final int getTotalCount() {
		  // Every favourite is already in memory, so the total is the same as the loaded count.
		  return getCount();
	  }

	  @Override
	  public final void onItemClick(View view) {
		  ViewHolder viewholder = (ViewHolder)view.getTag();
		  StructVideo structvideo = activity.favourites.videos.get(viewholder.position);
		  Intent intent = new Intent(activity, DetailActivity.class);
		  intent.putExtra("id", structvideo.id);
		  ArrayList<EpisodeItem> arraylist = new ArrayList<>();
		  // The playlist starts at the clicked position. For example, with five favourites and
		  // position 2 clicked, it holds the items at 2, 3 and 4, and the earlier favourites are
		  // left out.
		  for (int i = viewholder.position; i < activity.favourites.videos.size(); i++) {
			  EpisodeItem episodeitem = new EpisodeItem();
			  StructVideo video = activity.favourites.videos.get(i);
			  episodeitem.id = video.id;
			  episodeitem.title = video.name;
			  arraylist.add(episodeitem);
		  }

		  intent.putExtra("list", arraylist);
		  activity.startActivity(intent);
	  }

	}
