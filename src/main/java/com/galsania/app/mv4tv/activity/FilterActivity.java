/*
 * Shows the videos of one category, given by the "type" extra, in a paged grid. StructFilter
 * fetches the pages. render turns its state into the loading, error, empty or content screen and
 * updates the pager and title. loadMore asks for the next page, and the result listener is
 * attached for the activity's lifetime.
 */
package com.galsania.app.mv4tv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galsania.app.mv4tv.R;
import com.galsania.app.mv4tv.struct.base.ResultListener;
import com.galsania.app.mv4tv.struct.impl.StructFilter;

/**
 * 具体一个分类下面的视频列表，其下使用网格显示，并可翻页
 */
public class FilterActivity extends BaseGridActivity {

	StructFilter filterStruct;

	@Override
	protected final BaseGridAdapter createAdapter() {
		return new FilterGridAdapter(this, gridPager);
	}

	/**
	 * An error shows the error screen only when nothing has been loaded yet, so a failed later
	 * page keeps the earlier items on screen. New data refreshes the grid and puts the total count
	 * into the title.
	 */
	final void render() {
		if (filterStruct.isLazy()) {
			loadingView.showLoading();
			loadingView.getDataView().setVisibility(View.INVISIBLE);
			filterStruct.request();
		} else if (filterStruct.isError()) {
			if (filterStruct.mList.size() == 0) {
				loadingView.showError();
			}
		} else if (filterStruct.isNew()) {
			if (filterStruct.isEmpty()) {
				loadingView.showEmpty();
			} else {
				loadingView.showContent();
				loadingView.getDataView().setVisibility(View.VISIBLE);
			}
			this.gridPager.notifyDataChanged();
			updatePageInfo();
			showTitle(this.getString(R.string.text_filtered,
					filterStruct.getTotalCount()));
		} else if (filterStruct.isEmpty()) {
			loadingView.showEmpty();
		}
	}

	private ResultListener resultListener = new FilterDataListener(this);

	@Override
	protected final void loadMore() {//调用StructFilter.request更新数据
		// The isFetching guard stops repeated loadMore calls, such as fast paging, from starting
		// overlapping requests.
		if (!filterStruct.isFetching()) {
			filterStruct.request();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_filter);

		initViews();

		final Intent intent = getIntent();

		final String type = intent.getStringExtra("type");

		final TextView titleType = (TextView) findViewById(R.id.title);

		titleType.setText(intent.getStringExtra("title"));

		filterStruct = new StructFilter(type);
		// The listener is attached before render, because render may start the first request at
		// once.
		filterStruct.addOnResultListener(resultListener);

		render();
	}

	@Override
	protected void onDestroy() {
		filterStruct.removeOnResultListener(resultListener);
		super.onDestroy();
	}

}
