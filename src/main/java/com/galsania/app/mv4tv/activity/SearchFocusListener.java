package com.galsania.app.mv4tv.activity;

import android.view.View;

/**
 * Focus landing on the keyword list moves to its first child. An empty list keeps focus itself.
 */
final class SearchFocusListener implements View.OnFocusChangeListener {
	final SearchActivity searchActivity;

	SearchFocusListener(SearchActivity searchActivity) {
		this.searchActivity = searchActivity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (v == searchActivity.keywordList) {
			if (hasFocus && searchActivity.keywordList.getChildCount() > 0) {
				searchActivity.keywordList.getChildAt(0).requestFocus();
			}
		}
	}
}
