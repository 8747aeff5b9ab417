/*
 * Grid adapter over the activity's search struct, where a null struct means no items. Cells show
 * each result's picture and name. A click opens the detail screen with the chosen id and a list of
 * results from that position onward.
 */
package com.galsania.app.mv4tv.activity;

import android.content.Intent;
import android.view.View;

import com.galsania.app.mv4tv.util.ImageDisplay;
import com.galsania.app.mv4tv.player.EpisodeItem;
import com.galsania.app.mv4tv.struct.impl.StructSearch.StructBean.ItemBean;
import com.galsania.app.mv4tv.widget.pagegridview.GridViewPager;
import com.galsania.app.mv4tv.widget.pagegridview.ViewHolder;

import java.util.ArrayList;

final class SearchResultAdapter extends BaseGridAdapter {
	final SearchResultActivity searchResultActivity;

	public SearchResultAdapter(SearchResultActivity searchResultActivity,
			GridViewPager pager) {
		super(searchResultActivity, pager);
		this.searchResultActivity = searchResultActivity;
	}

	@Override
	public final int getCount() {
		// Counts only loaded items; getTotalCount gives all results, and the activity pages
		// against both.
		return searchResultActivity.searchStruct == null ? 0
				: searchResultActivity.searchStruct.getCurrentTotalCount();
	}

	@Override
	public final int getTotalCount() {
		return searchResultActivity.searchStruct == null ? 0
				: searchResultActivity.searchStruct.getTotalCount();
	}

	@Override
	public final void bindViewHolder(ViewHolder holder, int position) {
		ItemBean bean = (ItemBean) getItem(position);
		ImageDisplay.display(holder.imageView, bean.picture, null);
		holder.textView.setText(bean.video_name);
	}

	@Override
	public final void onItemClick(View view) {
		ViewHolder holder = (ViewHolder) view.getTag();
		ItemBean bean = (ItemBean) getItem(holder.position);
		Intent intent = new Intent(searchResultActivity, DetailActivity.class);
		intent.putExtra("id", bean.id);
		ArrayList<EpisodeItem> list = new ArrayList<EpisodeItem>();
		// The list starts at the clicked position: clicking item 3 with 10 loaded passes items 3
		// to 9, not the ones before it.
		for (int i = holder.position; i < searchResultActivity.searchStruct
				.getCurrentTotalCount(); ++i) {
			ItemBean o = searchResultActivity.searchStruct.getItem(i);
			EpisodeItem item = new EpisodeItem();
			item.id = o.id;
			item.title = o.video_name;

			list.add(item);
		}
		intent.putExtra("list", list);
		searchResultActivity.startActivity(intent);
	}

	@Override
	public final Object getItem(int position) {
		// Callers cast the result to the search ItemBean.
		return searchResultActivity.searchStruct.getItem(position);
	}
}
