/*
 * Lists the hot keywords from hotKeywordsStruct, one keyword holder per entry, using the
 * search_result_title layout; a null bean array gives an empty list.
 */
package com.galsania.app.mv4tv.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsania.app.mv4tv.R;

final class SearchAdapter extends RecyclerView.Adapter {
	final SearchActivity searchActivity;

	SearchAdapter(SearchActivity searchActivity) {
		this.searchActivity = searchActivity;
	}

	@Override
	public final int getItemCount() {
		return searchActivity.hotKeywordsStruct.mBeans == null ? 0
				: searchActivity.hotKeywordsStruct.mBeans.length;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflates against the parent without attaching, since the recycler view adds the item
		// itself.
		View view = LayoutInflater.from(searchActivity).inflate(
				R.layout.search_result_title, parent, false);
		return new KeywordHolder(searchActivity, view);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((KeywordHolder) holder).keywordView
				.setText(searchActivity.hotKeywordsStruct.mBeans[position].value);
	}
}
