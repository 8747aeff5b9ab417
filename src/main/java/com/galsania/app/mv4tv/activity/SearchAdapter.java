package com.galsania.app.mv4tv.activity;

import android.support.v7.widget.bc;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsania.app.mv4tv.R;

/**
 * Lists the hot keywords, one row each. Clicking a row searches for that keyword.
 */
final class SearchAdapter extends android.support.v7.widget.ah {
	final SearchActivity searchActivity;

	SearchAdapter(SearchActivity searchActivity) {
		this.searchActivity = searchActivity;
	}

	@Override
	public final int a() {
		// Null beans give zero rows.
		return searchActivity.hotKeywordsStruct.mBeans == null ? 0
				: searchActivity.hotKeywordsStruct.mBeans.length;
	}

	@Override
	public final bc a(ViewGroup parent) {
		View view = LayoutInflater.from(searchActivity).inflate(
				R.layout.search_result_title, parent, false);
		return new KeywordHolder(searchActivity, view);
	}

	@Override
	public final void a(bc holder, int position) {
		((KeywordHolder) holder).keywordView
				.setText(searchActivity.hotKeywordsStruct.mBeans[position].value);
	}
}
