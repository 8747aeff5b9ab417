/*
 * Lists saved favourites in the paged grid provided by BaseGridActivity. onCreate shows the
 * loading state and starts a FavouriteLoadTask bound to this activity. refreshGrid then picks the
 * empty or content screen from the size of favourites.videos, refreshes the pager and updates the
 * page info. The clear button uses a listener built at construction.
 */
package com.galsania.app.mv4tv.activity;

import android.os.Bundle;
import android.view.View;

import com.galsania.app.mv4tv.R;
import com.galsania.app.mv4tv.data.db.VideoList;

public class FavouriteActivity extends BaseGridActivity {

	VideoList favourites;

	// 收藏数据加载完成后刷新界面
	static void refreshGrid(FavouriteActivity activity) {
		activity.loadingView.showContent();
		// favourites must be assigned before this runs, since its size is read directly. A list of
		// size zero gives the empty screen with the data view hidden.
		if (activity.favourites.videos.size() == 0) {
			activity.loadingView.getDataView().setVisibility(View.INVISIBLE);
			activity.loadingView.showEmpty();
		} else {
			activity.loadingView.showContent();
			activity.loadingView.getDataView().setVisibility(View.VISIBLE);
		}
		// The pager and page info are refreshed in both branches, so an emptied list also clears
		// the grid.
		activity.gridPager.notifyDataChanged();
		activity.updatePageInfo();
	}

	@Override
	protected final BaseGridAdapter createAdapter() {
		return new FavouriteGridAdapter(this, gridPager);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_favourite);

		initViews();

		this.findViewById(R.id.buttonClear)
				.setOnClickListener(clickListener);

		loadingView.showLoading();

		new FavouriteLoadTask(FavouriteActivity.this)
				.execute(FavouriteActivity.this);
	}

	private View.OnClickListener clickListener = new FavouriteClearListener(this);

}
