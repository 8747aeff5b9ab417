package yusi.ui.impl;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import yusi.util.Logger;

/**
 * Custom scrolling for the home grid so focused tiles stop clear of the edge instead of flush
 * against it.
 */
class HomeLayoutManager extends GridLayoutManager {
    final HomeListModel model;

    HomeLayoutManager(HomeListModel model, Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        this.model = model;
    }

    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate) {
        Logger.log("MainActivity", "requestChildRectangleOnScreen " + parent.getChildAdapterPosition(child));
        final int parentLeft = getPaddingLeft();
        final int parentTop = getPaddingTop();
        final int parentRight = getWidth() - getPaddingRight();
        final int parentBottom = getHeight() - getPaddingBottom();
        // Child bounds in parent coordinates, adjusted for the child's own scroll.
        final int childLeft = child.getLeft() + rect.left - child.getScrollX();
        final int childTop = child.getTop() + rect.top - child.getScrollY();
        final int childRight = childLeft + rect.width();
        final int childBottom = childTop + rect.height();

        final int offScreenLeft = Math.min(0, childLeft - parentLeft);
        final int offScreenTop = Math.min(0, childTop - parentTop);
        final int offScreenRight = Math.max(0, childRight - parentRight);
        final int offScreenBottom = Math.max(0, childBottom - parentBottom);

        // Favor the "start" layout direction over the end when bringing one side or the other
        // of a large rect into view. If we decide to bring in end because start is already
        // visible, limit the scroll such that start won't go out of bounds.
        final int dx;
        if (getLayoutDirection() == ViewCompat.LAYOUT_DIRECTION_RTL) {
            dx = offScreenRight != 0 ? offScreenRight : Math.max(offScreenLeft, childRight - parentRight);
        } else {
            dx = offScreenLeft != 0 ? offScreenLeft : Math.min(childLeft - parentLeft, offScreenRight);
        }

        // Extra scroll of 4.5% of the width, added in the direction of travel so the next tile
        // shows. A zero dx stays zero.
        int dmv = (int) (parent.getWidth() * 0.045);
        final int mdx = dx < 0 ? dx - dmv : dx > 0 ? dx + dmv : dx;
        // Favor bringing the top into view over the bottom. If top is already visible and
        // we should scroll to make bottom visible, make sure top does not go out of bounds.
        final int dy = offScreenTop != 0 ? offScreenTop
                : Math.min(childTop - parentTop, offScreenBottom);

        if (mdx != 0 || dy != 0) {
            Logger.log("MainActivity", "scrollBy " + mdx);
            if (immediate) {
                parent.scrollBy(mdx, dy);
            } else {
                parent.smoothScrollBy(mdx, dy);
            }
            return true;
        }
        return false;
    }

    @Override
    public View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // When no view lies further left or right, focus is kept on the current view so it cannot
        // leave the grid sideways.
        View view = super.onFocusSearchFailed(focused, direction, recycler, state);

        if (view == null && (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT)) {
            // Eat the event
            return focused;
        }

        return view;
    }
}
