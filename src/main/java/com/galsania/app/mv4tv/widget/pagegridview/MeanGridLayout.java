/*
 * Grid for one page of a GridViewPager that sizes each cell to an equal column width and a height
 * of that width times scale, and steers D-pad focus between pages. Left with no cell further left
 * on page 0 (when edgeFocusLock is set) and right with no cell further right on the last page are
 * consumed, so focus stays put. The static lastFocusIndex, recorded by GridViewPager before
 * paging, lets the newly focused page start on the same row; a nextFocusIndex other than -1 blocks
 * that recording.
 */
package com.galsania.app.mv4tv.widget.pagegridview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridLayout;

/**
 * 控制粒度
 */
public class MeanGridLayout extends GridLayout {

	
	private final static String TAG = MeanGridLayout.class.getName();
	
	private float scale = 1.0f;

	/**
	 * next grid focus index
	 */
	private static int nextFocusIndex = -1;
	/**
	 * Shared by all instances: one pending index for whichever grid takes focus next; -1 means
	 * none.
	 */
	private static int lastFocusIndex = -1;

	GridViewPager pager;
	/**
	 * 在第一页左移到行首时锁住焦点
	 */
	boolean edgeFocusLock = false;

	public MeanGridLayout(Context context) {
		super(context);
	}

	public MeanGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MeanGridLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * onRequestFocusInDescendants resets nextFocusIndex to -1 on every call, so recording resumes
	 * after the next focus request.
	 */
	static void setLastFocusIndex(int index) {
		Log.v(TAG, "setLastFocusIndex " + index);
		if (MeanGridLayout.nextFocusIndex == -1) {
			MeanGridLayout.lastFocusIndex = index;
		}
	}
	
	static void setNextFocusIndex(int index) {
		MeanGridLayout.nextFocusIndex = index;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
	
		boolean handled = false;
		
		if ( event.getAction() == KeyEvent.ACTION_DOWN ) {
			if ( event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT ) {
				if ( edgeFocusLock ) {
					View current = getFocusedChild();
					if ( current != null ) {
						FocusFinder ff = FocusFinder.getInstance();
						View next = ff.findNextFocus(this, current, FOCUS_LEFT);
						// findNextFocus searches only within this grid, so null means the focused
						// cell is at its left edge.
						if ( next == null && pager.getCurrentItem() == 0 ) {
							// Returning true keeps the event from the pager, so no focus move or
							// page change follows.
							handled = true;
						}
					}
				}
			} else if ( event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT ) {
				View current = getFocusedChild();
				if ( current != null ) {
					FocusFinder ff = FocusFinder.getInstance();
					View next = ff.findNextFocus(this, current, FOCUS_RIGHT);
					// Consumed when nothing lies to the right in this grid and this is the last
					// page, e.g. page index 2 of 3 pages.
					if ( next == null && ((pager.getCurrentItem() + 1) >= pager.getAdapter().getCount()) ) {
						handled = true;
					}
				}
			}
		}
			
		if ( !handled ) {
			handled = super.dispatchKeyEvent(event);
		}

		return handled;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

		int w = width - getPaddingLeft() - getPaddingRight();
		int h = height - getPaddingTop() - getPaddingBottom();
		// Cell width ignores the row count: width 1200, padding 0 and 4 columns give 300, and with
		// margins of 10 per side and scale 0.561 a child 280 wide and 157 tall.
		int columnW = w / getColumnCount();

		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			MarginLayoutParams lp = (MarginLayoutParams) child
					.getLayoutParams();

			int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(columnW
					- lp.leftMargin - lp.rightMargin,
					MeasureSpec.EXACTLY);

			int reckonH = (int) ((columnW - lp.leftMargin - lp.rightMargin) * scale);
			int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
					reckonH, MeasureSpec.EXACTLY);

			// With padding 0, a fixed lp.width or lp.height overrides the computed size;
			// MATCH_PARENT keeps it exactly and WRAP_CONTENT uses it as a maximum.
			int childWidthSpec = getChildMeasureSpec(childWidthMeasureSpec, 0,
					lp.width);
			int childHeightSpec = getChildMeasureSpec(childHeightMeasureSpec,
					0, lp.height);

			child.measure(childWidthSpec, childHeightSpec);
		}
		// Takes the offered size as is, without summing the children.
		setMeasuredDimension(width, height);

	}

	@Override
	protected boolean onRequestFocusInDescendants(int direction,
			Rect previouslyFocusedRect) {
		Log.v(TAG, "request focus, lastfocusindex=" + MeanGridLayout.lastFocusIndex);
		
		// Clears nextFocusIndex so setLastFocusIndex records again from here on.
		nextFocusIndex = -1;
		
		boolean handled = false;
		
		if ( MeanGridLayout.lastFocusIndex != -1 ) {
			if (direction == FOCUS_LEFT || direction == FOCUS_RIGHT) {
				int index = -1;
				int oldIndex = MeanGridLayout.lastFocusIndex;
				int childCount = getChildCount();
				int columnCount = getColumnCount();
				if (oldIndex >= 0 && childCount != 0) {
					if (direction == FOCUS_RIGHT) {
						// Entering from the left lands on the first cell of the remembered row,
						// e.g. old index 6 with 4 columns gives 4; clamped to the last cell on a
						// shorter page.
						index = (oldIndex / columnCount) * columnCount;

						if (index >= childCount) {
							index = childCount - 1;
						}
					} else if (direction == FOCUS_LEFT) {
						// Entering from the right lands on the row's last cell: old index 6 with 4
						// columns gives 7, or childCount - 1 if the page has fewer cells.
						index = (oldIndex / columnCount) * columnCount
								+ columnCount - 1;
						if (index >= childCount) {
							index = childCount - 1;
						}
					}
				}
				// index stays -1 on an empty grid or an up or down request, and getChildAt(-1)
				// returns null, so nothing is focused.
				View v = getChildAt(index);
				if ( v != null ) {
					v.requestFocus();
				}
			}
			// The remembered index is spent on one request, and the request counts as handled even
			// if no cell took focus.
			MeanGridLayout.lastFocusIndex = -1;
			handled = true;
		} else {
			// Without a remembered index the first cell takes focus; GridLayout's default search
			// runs only if it refuses.
			View v = getChildAt(0);
			if ( v != null && v.requestFocus()) {
				handled = true;
			}
		}
		
		if ( !handled ) {
			handled = super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
		}
		
		return handled;
	}
	
	public void setScale(float scale) {
		this.scale = scale;
	}
}
