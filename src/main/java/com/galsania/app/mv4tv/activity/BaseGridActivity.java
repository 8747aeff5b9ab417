/*
 * Shared base for paged grid screens. A subclass calls initViews after setting a layout that has
 * the looked-up ids, supplies the adapter through createAdapter, and may override loadMore. A
 * page-change listener calls updatePageInfo on each selected page. That call refreshes the page
 * counter and arrow buttons, and it asks for more data when the viewer nears the end of what is
 * loaded.
 */
package com.galsania.app.mv4tv.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsania.app.mv4tv.R;
import com.galsania.app.mv4tv.util.LoadingStateHelper;
import com.galsania.app.mv4tv.util.ViewUtil;
import com.galsania.app.mv4tv.widget.PageAndTotal;
import com.galsania.app.mv4tv.widget.pagegridview.GridViewPager;

import z.hol.loadingstate.view.SimpleViewWithLoadingState;

public abstract class BaseGridActivity extends BaseActivity {
	protected SimpleViewWithLoadingState loadingView;
	protected GridViewPager gridPager;
	private ImageView prevButton;
	private ImageView nextButton;
	private PageAndTotal pageAndTotal;
	private TextView titleView;
	private View topView;
	private View backView;
	private BaseGridAdapter adapter;
	private ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(
			BaseGridActivity.this);

	/**
	 * Must run after setContentView, since every lookup reads the current layout; the adapter is
	 * created before binding so the pager and updatePageInfo can use it.
	 */
	protected final void initViews() {
		loadingView = (SimpleViewWithLoadingState) findViewById(R.id.loading_view);
		prevButton = (ImageView) findViewById(R.id.grid_prev);
		nextButton = (ImageView) findViewById(R.id.grid_next);
		gridPager = (GridViewPager) findViewById(R.id.grid_pager);
		pageAndTotal = (PageAndTotal) findViewById(R.id.page_and_total);
		titleView = (TextView) findViewById(R.id.grid_title);
		topView = findViewById(R.id.top_view);
		backView = findViewById(R.id.root_view);

		LoadingStateHelper.applyStateViews(loadingView);

		ViewUtil.applyBackground(topView,
				R.drawable.default_background);
		ViewUtil.applyBackground(backView,
				R.drawable.filter_background);

		adapter = createAdapter();

		gridPager.bindAdapter(adapter, getSupportFragmentManager());
		gridPager.setOnPageChangeListener(pageChangeListener);
	}

	protected final void showTitle(String title) {
		if (titleView != null) {
			titleView.setText(title);
		}
	}

	protected abstract BaseGridAdapter createAdapter();

	protected final void updatePageInfo() {
		int page = gridPager.getCurrentItem();
		// Ceiling division: 25 items with a page size of 12 give (25+11)/12 = 3 pages; total
		// counts all results, current only the loaded ones.
		int total = (adapter.getTotalCount() + gridPager.getPageSize() - 1)
				/ gridPager.getPageSize();
		int current = (adapter.getCount() + gridPager.getPageSize() - 1)
				/ gridPager.getPageSize();
		pageAndTotal.pageView.setText(String.valueOf(page + 1));
		pageAndTotal.totalView.setText(String.valueOf(total));

		prevButton.setVisibility(page > 0 ? View.VISIBLE : View.GONE);
		// Next is hidden on the last page, and with a total of 0 it is hidden too, since 0 >= -1.
		nextButton.setVisibility(page >= (total - 1) ? View.GONE : View.VISIBLE);

		// load the next batch when nearing the end of the loaded pages
		if (page + 2 >= current && total > current) {
			// Example: with 3 pages loaded of 5, selecting page index 1 gives 1+2 >= 3, so a batch
			// is requested before the last loaded page is reached.
			loadMore();
		}
	}

	/**
	 * Empty by default; subclasses that fetch in batches override it.
	 */
	protected void loadMore() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the backgrounds applied in initViews.
		ViewUtil.recycleBackground(topView);
		ViewUtil.recycleBackground(backView);
	}
}
