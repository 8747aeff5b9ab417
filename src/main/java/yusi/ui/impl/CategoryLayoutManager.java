/*
 * Horizontal layout manager for the category row that decides where focus goes when the default
 * search finds nothing. At the left end, focus stays where it is. At the right end, focus jumps
 * into the activity's content area.
 */
package yusi.ui.impl;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class CategoryLayoutManager extends LinearLayoutManager {
    final CategoryListModel model;

    CategoryLayoutManager(CategoryListModel model, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.model = model;
    }

    @Override
    public View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
        View view = super.onFocusSearchFailed(focused, direction, recycler, state);

        if (view == null && direction == View.FOCUS_LEFT) {
            // Eat the event
            return focused;
        }

        // If itemViews is null, focus goes to promoteView, or stays put when that is null too.
        // Otherwise it goes to itemViews[0], and when that entry is null the default result, null,
        // is returned.
        if (view == null && direction == View.FOCUS_RIGHT) {
            if (model.activity.itemViews == null) {
                return model.activity.promoteView != null ? model.activity.promoteView : focused;
            } else {
                return model.activity.itemViews[0] != null ? model.activity.itemViews[0] : view;
            }
        }

        return view;
    }
}
