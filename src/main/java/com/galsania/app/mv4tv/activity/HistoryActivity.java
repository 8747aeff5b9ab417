/*
 * Lists watch history in the paged grid provided by BaseGridActivity. onCreate shows the loading
 * state and starts a HistoryLoadTask bound to this activity. refreshGrid then picks the empty or
 * content screen from the size of history.videos, refreshes the pager and updates the page info.
 * The clear button uses a listener built at construction.
 */
package com.galsania.app.mv4tv.activity;

import android.os.Bundle;
import android.view.View;

import com.galsania.app.mv4tv.R;
import com.galsania.app.mv4tv.data.db.VideoGroup;

public class HistoryActivity extends BaseGridActivity {

	VideoGroup history;

	// 历史数据加载完成后刷新界面
	static void refreshGrid(HistoryActivity activity) {
		activity.loadingView.showContent();
		// history must be assigned before this runs, since its size is read directly. Zero videos
		// gives the empty screen with the data view hidden.
		if (activity.history.videos.size() == 0) {
			activity.loadingView.getDataView().setVisibility(View.INVISIBLE);
			activity.loadingView.showEmpty();
		} else {
			activity.loadingView.showContent();
			activity.loadingView.getDataView().setVisibility(View.VISIBLE);
		}
		// Runs in both branches, so a cleared history also empties the grid.
		activity.gridPager.notifyDataChanged();
		activity.updatePageInfo();
	}

	@Override
	protected final BaseGridAdapter createAdapter() {
		return new HistoryGridAdapter(this, gridPager);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_history);

		initViews();

		this.findViewById(R.id.buttonClear)
				.setOnClickListener(clickListener);

		loadingView.showLoading();

		new HistoryLoadTask(HistoryActivity.this)
				.execute(HistoryActivity.this);
	}

	private View.OnClickListener clickListener = new HistoryClearListener(this);

}
