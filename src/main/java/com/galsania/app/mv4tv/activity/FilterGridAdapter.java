/*
 * Feeds the filter results grid from the activity's filterStruct and opens the detail screen when
 * an item is clicked. getCount is the number of items loaded so far, while getTotalCount is the
 * total the struct reports, so the two can differ while only part of the results is loaded. A
 * click sends the chosen id and a playlist of that item plus every loaded item after it.
 */
package com.galsania.app.mv4tv.activity;

import android.content.Intent;
import android.view.View;

import com.galsania.app.mv4tv.player.EpisodeItem;
import com.galsania.app.mv4tv.struct.impl.StructFilter;
import com.galsania.app.mv4tv.util.ImageDisplay;
import com.galsania.app.mv4tv.widget.pagegridview.GridViewPager;
import com.galsania.app.mv4tv.widget.pagegridview.ViewHolder;

import java.util.ArrayList;

final class FilterGridAdapter extends BaseGridAdapter {
	  final FilterActivity activity;

	  public FilterGridAdapter(FilterActivity filteractivity, GridViewPager gridviewpager) {
		  super(filteractivity, gridviewpager);
		  activity = filteractivity;
	  }

	  @Override
	  public final void bindViewHolder(ViewHolder viewholder, int i) {
		  StructFilter.StructBean.ItemBean itembean = (StructFilter.StructBean.ItemBean)getItem(i);
		  ImageDisplay.display(viewholder.imageView, itembean.picture, null);
		  viewholder.textView.setText(itembean.video_name);
	  }

	  @Override
	  public final int getCount() {
		  // Zero while filterStruct is null, so the grid asks for no items before the first result
		  // arrives.
		  return activity.filterStruct == null ? 0 : activity.filterStruct.getCurrentTotalCount();
	  }

	  @Override
	  public final Object getItem(int i) {
		  return activity.filterStruct.mList.get(i);
	  }

	  @Override
	  public final int getTotalCount() {
		  return activity.filterStruct == null ? 0 : activity.filterStruct.getTotalCount();
	  }

	  @Override
	  public final void onItemClick(View view) {
		  int i = ((ViewHolder)view.getTag()).position;
		  StructFilter.StructBean.ItemBean itembean = activity.filterStruct.getItem(i);
		  Intent intent = new Intent(activity, DetailActivity.class);
		  intent.putExtra("id", itembean.id);
		  ArrayList<EpisodeItem> arraylist = new ArrayList<>();
		  // The loop stops at the loaded count, not the total, so items not yet fetched are left
		  // out. For example, with 40 of 100 loaded and item 38 clicked, the playlist is items 38
		  // and 39.
		  for (int j = i; j < activity.filterStruct.getCurrentTotalCount(); j++) {
			  EpisodeItem episodeitem = new EpisodeItem();
			  StructFilter.StructBean.ItemBean item = activity.filterStruct.getItem(j);
			  episodeitem.id = item.id;
			  episodeitem.title = item.video_name;
			  arraylist.add(episodeitem);
		  }

		  intent.putExtra("list", arraylist);
		  activity.startActivity(intent);
	  }

	}
