/*
 * Redraws the search screen on both success and failure of its data struct, so render runs after
 * every load attempt.
 */
package com.galsania.app.mv4tv.activity;

import com.galsania.app.mv4tv.struct.base.ResultListener;
import com.galsania.app.mv4tv.struct.base.StructState;

final class SearchDataListener extends ResultListener {
	final SearchActivity searchActivity;

	SearchDataListener(SearchActivity searchActivity) {
		this.searchActivity = searchActivity;
	}

	@Override
	public final void onSuccess(StructState structState) {
		searchActivity.render();
	}

	@Override
	public final void onError(StructState structState) {
		searchActivity.render();
	}
}
