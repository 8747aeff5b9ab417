/*
 * Holder for one hot keyword row: the whole item view is the TextView, and each holder gives it a
 * click listener that starts a search.
 */
package com.galsania.app.mv4tv.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

final class KeywordHolder extends RecyclerView.ViewHolder {
	final SearchActivity searchActivity;
	TextView keywordView;

	public KeywordHolder(SearchActivity searchActivity, View itemView) {
		super(itemView);
		this.searchActivity = searchActivity;
		keywordView = (TextView) itemView;
		keywordView.setOnClickListener(new KeywordClickListener(this));
	}
}
