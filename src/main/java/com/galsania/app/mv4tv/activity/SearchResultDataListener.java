/*
 * Re-renders the search result screen whenever its struct reports, treating an error like a
 * success so render runs after every load attempt.
 */
package com.galsania.app.mv4tv.activity;

import com.galsania.app.mv4tv.struct.base.ResultListener;
import com.galsania.app.mv4tv.struct.base.StructState;

final class SearchResultDataListener extends ResultListener {
	final SearchResultActivity searchResultActivity;

	SearchResultDataListener(SearchResultActivity searchResultActivity) {
		this.searchResultActivity = searchResultActivity;
	}

	@Override
	public final void onSuccess(StructState structState) {
		searchResultActivity.render();
	}

	@Override
	public final void onError(StructState structState) {
		searchResultActivity.render();
	}
}
