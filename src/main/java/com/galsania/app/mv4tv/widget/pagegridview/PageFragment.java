/*
 * One page of a GridViewPager: holds a MeanGridLayout filled with the adapter views for up to one
 * page of items starting at pageIndex times columns times rows. newInstance passes the pager's
 * data directly; a page the FragmentManager recreates reads it from its container pager in
 * onCreateView, with only the index taken from saved state. refreshItems rebuilds the cells and,
 * if a cell had focus, restores focus by index on a later message.
 */
package com.galsania.app.mv4tv.widget.pagegridview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galsania.app.mv4tv.R;

public final class PageFragment extends Fragment {

	/**
	 * 以下数据从GridViewPager传递过来
	 */
	private GridViewPager pager;
	private BaseAdapter adapter;
	private int pageIndex;
	private int columnCount = 1;
	private int rowCount = 1;

	boolean edgeFocusLock;
	/**
	 * 显示表格
	 */
	MeanGridLayout gridLayout;

	public static PageFragment newInstance(GridViewPager pager,
			BaseAdapter adapter, int pageIndex, int columnCount, int rowCount, boolean edgeFocusLock) {
		PageFragment fragment = new PageFragment();
		fragment.pager = pager;
		fragment.adapter = adapter;
		fragment.pageIndex = pageIndex;
		fragment.columnCount = columnCount;
		fragment.rowCount = rowCount;
		fragment.edgeFocusLock = edgeFocusLock;
		return fragment;
	}

	/**
	 * Does nothing before onCreateView sets gridLayout.
	 */
	public final void refreshItems() {
		if (gridLayout != null) {
			View focusView = gridLayout.getFocusedChild();
			int focusIndex = -1;
			if (focusView != null) {
				focusIndex = gridLayout.indexOfChild(focusView);
			}
			// All cells are rebuilt, so the focused one is remembered by index rather than by
			// view.
			gridLayout.removeAllViews();
			// 把当前页数需要显示的item添加到table中
			int position = pageIndex * columnCount * rowCount;
			for (int i = 0; i < (columnCount * rowCount)
					&& position < adapter.getCount(); i++, position++) {
				View itemView = adapter.getView(position, null, gridLayout);
				gridLayout.addView(itemView);
			}

			if (focusIndex != -1) {
				View nextFocusView = gridLayout.getChildAt(focusIndex);
				// On a shrunken page focus moves to the last cell, e.g. focus at index 6 with only
				// 3 cells left goes to index 2.
				if (nextFocusView == null && gridLayout.getChildCount() > 0) {
					nextFocusView = gridLayout.getChildAt(gridLayout
							.getChildCount() - 1);
				}
				if (nextFocusView != null) {
					// Posted rather than called directly, so focus is requested on a later
					// message, after this rebuild returns.
					nextFocusView.post(new FocusRunnable(this, nextFocusView));
				}
			}

		}
	}

	/**
	 * A page that the FragmentManager restores after the activity is recreated is made by the
	 * empty constructor: its index comes back from this state, the rest from its pager.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("pageIndex", pageIndex);
	}

	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// pager is null only for a page the FragmentManager recreated; savedInstanceState then
		// carries the index written in onSaveInstanceState.
		if (pager == null) {
			pager = (GridViewPager) container;
			adapter = pager.adapter;
			pageIndex = savedInstanceState.getInt("pageIndex");
			columnCount = pager.pageColumns;
			rowCount = pager.pageRows;
			edgeFocusLock = pager.edgeFocusLock;
		}
		View view = inflater.inflate(R.layout.mf_grid, container, false);
		gridLayout = (MeanGridLayout) view.findViewById(R.id.grid);
		gridLayout.setScale(pager.pageScale);
		gridLayout.setColumnCount(columnCount);
		gridLayout.setRowCount(rowCount);
		gridLayout.pager = pager;
		gridLayout.edgeFocusLock = edgeFocusLock;
		refreshItems();
		return view;
	}

}
