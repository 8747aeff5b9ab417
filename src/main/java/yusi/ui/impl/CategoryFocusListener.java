/*
 * When the category RecyclerView itself takes focus, this passes focus on to the last focused
 * category item. If none has been recorded, the first visible child gets it.
 */
package yusi.ui.impl;

import android.view.View;

class CategoryFocusListener implements View.OnFocusChangeListener {
    final CategoryListModel model;

    CategoryFocusListener(CategoryListModel model) {
        this.model = model;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            if (model.focusedView != null) {
                model.focusedView.requestFocus();
            } else if (model.recyclerView.getChildCount() > 0) {
                model.recyclerView.getChildAt(0).requestFocus();
            }
        }
    }
}
