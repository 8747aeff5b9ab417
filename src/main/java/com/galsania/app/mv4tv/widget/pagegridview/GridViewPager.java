/*
 * Pages a BaseAdapter's items across a ViewPager, one PageFragment per page of pageColumns by
 * pageRows cells. The grid size comes from attributes or, when columnWidth or rowHeight is set,
 * from the measured size in onMeasure. bindAdapter installs a PageAdapter backed by the given
 * FragmentManager, and refreshPages then rebuilds every live PageFragment. Selections are item
 * positions converted to page numbers, held in pendingSelection while no adapter or page size
 * exists. Before a page change the focused cell's index goes into MeanGridLayout's shared static
 * state.
 */
package com.galsania.app.mv4tv.widget.pagegridview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsania.app.mv4tv.R;

import java.util.List;

public class GridViewPager extends ViewPager {

	/**
	 * Item source read by PageAdapter and PageFragment; null until bindAdapter, and onMeasure
	 * skips refreshing while it is.
	 */
	BaseAdapter adapter;
	private FragmentManager fragmentManager;
	private PageAdapter pagerAdapter;

	// 保持和最终配置一致
	int pageRows = 0;
	/**
	 * Zero means not configured; the attribute constructor fills in defaults.
	 */
	int pageColumns = 0;

	/**
	 * 当不为0的值起作用是根据值来自动计算pageColumns和pageRows
	 */
	private float columnWidth = 0;
	private float rowHeight = 0;
	/**
	 * Spacing sits only between cells, which is why onMeasure adds one spacing to the available
	 * size before dividing.
	 */
	private float columnSpacing = 0;
	private float rowSpacing = 0;

	private View emptyView = null;

	/**
	 * Kept here rather than applied to the view, since setPadding is overridden to store only;
	 * onMeasure subtracts them when counting columns and rows.
	 */
	private int paddingLeft = 0, paddingRight = 0, paddingTop = 0, paddingBottom = 0;

	/**
	 * Cell height to width ratio handed to every page's MeanGridLayout.
	 */
	float pageScale = 0.561f;

	/**
	 * 没有adapter时使用
	 */
	private int pendingSelection = -1;


	/**
	 * 首行或末行MV item左右移动时焦点锁死，true 锁死 false 可移动
	 */
	public boolean edgeFocusLock = false;

	public GridViewPager(Context context) {
		this(context, null);
	}

	public GridViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (attrs != null) {
			TypedArray ta = getContext().obtainStyledAttributes(attrs,
					R.styleable.GridViewPager);
			int n = ta.getIndexCount();
			for (int i = 0; i < n; i++) {
				int attr = ta.getIndex(i);
				switch (attr) {
				// Goes through the overridden setPadding, so it only fills the four stored fields.
				case R.styleable.GridViewPager_android_padding:
					int padding = ta.getDimensionPixelSize(attr, 0);
					setPadding(padding, padding, padding, padding);
					break;
				case R.styleable.GridViewPager_android_paddingLeft:
					paddingLeft = ta.getDimensionPixelSize(attr, 0);
					break;
				case R.styleable.GridViewPager_android_paddingTop:
					paddingTop = ta.getDimensionPixelSize(attr, 0);
					break;
				case R.styleable.GridViewPager_android_paddingRight:
					paddingRight = ta.getDimensionPixelSize(attr, 0);
					break;
				case R.styleable.GridViewPager_android_paddingBottom:
					paddingBottom = ta.getDimensionPixelSize(attr, 0);
					break;
				case R.styleable.GridViewPager_pageColumns:
					pageColumns = ta.getInt(attr, -1);
					break;
				case R.styleable.GridViewPager_pageRows:
					pageRows = ta.getInt(attr, -1);
					break;
				case R.styleable.GridViewPager_columnWidth:
					columnWidth = ta.getDimension(attr, -1);
					break;
				case R.styleable.GridViewPager_rowHeight:
					rowHeight = ta.getDimension(attr, -1);
					break;
				case R.styleable.GridViewPager_columnSpacing:
					columnSpacing = ta.getDimension(attr, 0);
					break;
				case R.styleable.GridViewPager_rowSpacing:
					rowSpacing = ta.getDimension(attr, 0);
					break;
				case R.styleable.GridViewPager_pageScale:
					pageScale = ta.getFloat(attr, 0.561f);
					break;
				}
			}

			// 如果啥都没配置则默认显示4列2行
			if (pageColumns <= 0 && columnWidth <= 0) {
				// A columnWidth suppresses this default because onMeasure computes the count, e.g.
				// columnWidth set and pageColumns unset leaves 0 until measured.
				pageColumns = 4;
			}
			if (pageRows <= 0 && rowHeight <= 0) {
				pageRows = 2;
			}
			ta.recycle();
		}
	}

	/**
	 * Needs adapter and fragmentManager, which every caller has set; does nothing while the page
	 * size is 0, otherwise toggles the empty view, reapplies a pending selection or the current
	 * page, then rebuilds each PageFragment's cells.
	 */
	private void refreshPages() {
		int currentItem = getCurrentItem();
		if (pageColumns * pageRows > 0) {
			if (adapter.getCount() == 0) {
				if (emptyView != null) {
					emptyView.setVisibility(VISIBLE);
				}
			} else if (emptyView != null) {
				emptyView.setVisibility(GONE);
			}
			if (pendingSelection >= 0) {
				// setSelection clears pendingSelection here, since adapter and page size now
				// exist.
				setSelection(pendingSelection);
			} else {
				setCurrentItem(currentItem);
			}
			// instanceof also skips null entries and fragments of other types held by the same
			// manager.
			List<Fragment> fs = fragmentManager.getFragments();
			if(fs!=null){
				for (Fragment fragment : fs) {
					if(fragment instanceof PageFragment){
						((PageFragment) fragment).refreshItems();
					}
				}
			}
		}
	}

	/**
	 * Records the focused cell's index within its parent so the next page's MeanGridLayout can
	 * start focus on the same row; MeanGridLayout ignores it while a next-focus index is set.
	 */
	@Override
	public final void setCurrentItem(int item, boolean smoothScroll) {
		
		View v = this.findFocus();
		if ( v != null ) {
			ViewParent parent = v.getParent();
			if ( parent != null && parent instanceof ViewGroup) {
				MeanGridLayout.setLastFocusIndex(((ViewGroup) parent).indexOfChild(v));
			}
		}
		
		super.setCurrentItem(item, smoothScroll);
	}

	/**
	 * The PageAdapter is created once, so a second call swaps the item adapter and stored
	 * FragmentManager but keeps the pager adapter built on the first manager.
	 */
	public final void bindAdapter(BaseAdapter adapter,
			FragmentManager supportFragmentManager) {
		this.adapter = adapter;
		this.fragmentManager = supportFragmentManager;
		if (pagerAdapter == null) {
			pagerAdapter = new PageAdapter(this, this.fragmentManager);
			super.setAdapter(pagerAdapter);
		}
		refreshPages();
	}

	/**
	 * Does nothing before bindAdapter; otherwise recounts pages and rebuilds live page contents.
	 */
	public final void notifyDataChanged() {
		if (pagerAdapter != null) {
			pagerAdapter.notifyDataSetChanged();
			refreshPages();
		}
	}

	public int getPageColumns() {
		return pageColumns;
	}

	public int getPageRows() {
		return pageRows;
	}

	public int getPageSize() {
		return pageColumns * pageRows;
	}

	/**
	 * Position of the first item on the current page, e.g. page 2 with 8 per page gives 16; this
	 * is what gets saved, so a restore lands on that page.
	 */
	public int getSelection() {
		return getCurrentItem() * getPageSize();
	}

	/**
	 * 保证确定宽度后的pageColmns 和pageRows变化导致重新刷新
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int oldColums = pageColumns;
		int oldRows = pageRows;
		if (columnWidth > 0) {
			// Counts columns that fit with spacing only between them: width 1000, padding 0,
			// columnWidth 230 and spacing 20 give floor(1020 / 250) = 4.
			pageColumns = (int) Math
					.floor((MeasureSpec.getSize(widthMeasureSpec)
							+ columnSpacing - paddingLeft - paddingRight)
							/ (columnWidth + columnSpacing));
		}
		if (rowHeight > 0) {
			// Same rule for rows with rowHeight and rowSpacing.
			pageRows = (int) Math
					.floor((MeasureSpec.getSize(heightMeasureSpec)
							+ rowSpacing - paddingTop - paddingBottom)
							/ (rowHeight + rowSpacing));
		}
		// Refreshes only on a change, because onMeasure can run many times, and only once
		// bindAdapter has run; bindAdapter itself refreshes with the counts measured before it.
		if (adapter != null && (pageRows != oldRows || pageColumns != oldColums)) {
			refreshPages();
		}
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// State not made by this class's onSaveInstanceState goes straight to ViewPager with no
		// selection.
		if (!(state instanceof com.galsania.app.mv4tv.widget.pagegridview.SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		com.galsania.app.mv4tv.widget.pagegridview.SavedState ss = (com.galsania.app.mv4tv.widget.pagegridview.SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		// Goes through setSelection so that, with no adapter bound yet, the position is kept
		// pending for refreshPages.
		setSelection(ss.selection);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable parcelable = super.onSaveInstanceState();
		com.galsania.app.mv4tv.widget.pagegridview.SavedState savedState = new com.galsania.app.mv4tv.widget.pagegridview.SavedState(parcelable);
		savedState.selection = getSelection();
		return savedState;
	}

	/**
	 * Shown by refreshPages when the item adapter is empty and hidden otherwise; it is not added
	 * to any layout here.
	 */
	public void setEmptyView(TextView textView) {
		emptyView = textView;
	}

	/**
	 * super.setPadding is not called, so these values only shrink the area onMeasure divides into
	 * columns and rows.
	 */
	@Override
	public void setPadding(int left, int top, int right, int bottom) {
		this.paddingLeft = left;
		this.paddingRight = right;
		this.paddingTop = top;
		this.paddingBottom = bottom;
	}

	/**
	 * Converts an item position to its page, e.g. item 13 with 8 per page scrolls smoothly to page
	 * 1; without an adapter or page size it is stored for refreshPages.
	 */
	public void setSelection(int selection) {
		int pageSize = getPageSize();
		if (adapter != null && pageSize > 0) {
			pendingSelection = -1;
			setCurrentItem(selection / pageSize, true);
		} else {
			pendingSelection = selection;
		}
	}
}
