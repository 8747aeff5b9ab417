package com.galsania.app.mv4tv.activity;

import android.os.Bundle;
import android.view.View;

import com.galsania.app.mv4tv.R;
import com.galsania.app.mv4tv.data.db.VideoGroup;

public class HistoryActivity extends BaseGridActivity {

	VideoGroup historyStore;

	// 历史数据加载完成后刷新界面
	static void showLoaded(HistoryActivity activity) {
		activity.loadingView.b();
		if (activity.historyStore.items.size() == 0) {
			activity.loadingView.getDataView().setVisibility(View.INVISIBLE);
			activity.loadingView.d();
		} else {
			activity.loadingView.b();
			activity.loadingView.getDataView().setVisibility(View.VISIBLE);
		}
		activity.gridPager.d();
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

		// The loading state is shown before the task starts, so the screen is not blank while
		// history loads.
		loadingView.a();

		new HistoryLoadTask(HistoryActivity.this)
				.execute(HistoryActivity.this);
	}

	private View.OnClickListener clickListener = new HistoryClearListener(this);

}
