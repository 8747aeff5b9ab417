/*
 * Sets spacing for the home grid. Each side gets a negative space_1 offset, so neighbouring cells
 * overlap by that amount. The first cell and the last column add 5.1% of the list width on their
 * outer edge.
 */
package yusi.ui.impl;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import yusi.R;

class HomeItemDecoration extends RecyclerView.ItemDecoration {
    final HomeListModel model;

    HomeItemDecoration(HomeListModel model) {
        this.model = model;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int position = parent.getChildAdapterPosition(view);
        final int pIndent = model.activity.getResources().getDimensionPixelSize(R.dimen.space_1);
        if (position == 0) {
            // The leading inset for the first cell is 5.1% of the width minus pIndent. A width of
            // 1920 px with pIndent 4 gives 93 px.
            outRect.set((int) (parent.getWidth() * 0.051) - pIndent, -pIndent, -pIndent, -pIndent);
        } else {
            // Last-column test: the position is among the last two, and (position+1)/2 equals
            // count/2. With 7 items, positions 5 and 6 both give 3 against 3. With 6 items,
            // position 5 passes but position 4 gives 2 against 3 and fails.
            if (position + 2 >= model.adapter.getItemCount() && (position + 1) / 2 == model.adapter.getItemCount() / 2) {
                outRect.set(-pIndent, -pIndent, (int) (parent.getWidth() * 0.051) - pIndent, -pIndent);
            } else {
                outRect.set(-pIndent, -pIndent, -pIndent, -pIndent);
            }
        }
    }
}
