/*
 * Adds space before the first category and after the last one, each 9% of the list's measured
 * width. Inner items get no offset.
 */
package yusi.ui.impl;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class CategoryItemDecoration extends RecyclerView.ItemDecoration {
    final CategoryListModel model;
    CategoryItemDecoration(CategoryListModel model) {
        this.model = model;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With a single item, position 0 matches first, so only the leading inset is applied. A
        // width of 1920 px gives 172 px.
        int position = parent.getChildAdapterPosition(view);
        // Horizontal padding before the first item and after the last item
        if (position == 0)
            outRect.set((int) (parent.getMeasuredWidth() * 0.09), 0, 0, 0);
        else if (position + 1 == parent.getAdapter().getItemCount()) {
            outRect.set(0, 0, (int) (parent.getMeasuredWidth() * 0.09), 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }
}
