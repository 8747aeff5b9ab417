/*
 * Shows search results for the keyword from the "key" extra in a paged grid. StructSearch fetches
 * pages, loadMore requests the next page unless one is in flight, and render maps the struct's
 * state onto the screen. The title shows the keyword and the total result count.
 */
package com.galsania.app.mv4tv.activity;

import android.os.Bundle;
import android.view.View;

import com.galsania.app.mv4tv.R;
import com.galsania.app.mv4tv.struct.base.ResultListener;
import com.galsania.app.mv4tv.struct.impl.StructSearch;

public class SearchResultActivity extends BaseGridActivity {
	StructSearch searchStruct;

	private String keyword;

	@Override
	protected final BaseGridAdapter createAdapter() {
		return new SearchResultAdapter(this, gridPager);
	}

	/**
	 * An error shows the error screen only when no results have been loaded, so earlier pages stay
	 * visible after a failed later page.
	 */
	final void render() {
		if (searchStruct.isLazy()) {
			loadingView.showLoading();
			loadingView.getDataView().setVisibility(View.INVISIBLE);
			searchStruct.request();
		} else if (searchStruct.isError()) {
			if (searchStruct.isEmpty()) {
				loadingView.showError();
			}
		} else if (searchStruct.isNew()) {
			if (searchStruct.isEmpty()) {
				loadingView.showEmpty();
			} else {
				loadingView.showContent();
				loadingView.getDataView().setVisibility(View.VISIBLE);
			}
			this.gridPager.notifyDataChanged();
			updatePageInfo();
			showTitle(this.getString(R.string.text_search_result, keyword,
					searchStruct.getTotalCount()));
		} else if (searchStruct.isEmpty()) {
			loadingView.showEmpty();
		}
		// Runs for every state, the loading one included, so on new data the page info is updated
		// twice.
		updatePageInfo();
	}

	private ResultListener resultListener = new SearchResultDataListener(this);

	@Override
	protected final void loadMore() {
		// Guards against overlapping requests when paging triggers loadMore repeatedly.
		if (!searchStruct.isFetching()) {
			searchStruct.request();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_search_result);

		initViews();

		keyword = this.getIntent().getStringExtra("key");
		searchStruct = new StructSearch(keyword);
		searchStruct.addOnResultListener(resultListener);

		render();
	}

	@Override
	protected void onDestroy() {
		searchStruct.removeOnResultListener(resultListener);
		super.onDestroy();
	}

}
