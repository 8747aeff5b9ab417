/*
 * Gives position 0 all three spans of the home grid and every other position a single span, so the
 * banner fills one whole column.
 */
package yusi.ui.impl;

import android.support.v7.widget.GridLayoutManager;

class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final HomeListModel model;
    HomeSpanSizeLookup(HomeListModel model) {
        this.model = model;
    }

    @Override
    public int getSpanSize(int position) {
        return position <= 0 ? 3 : 1;
    }
}
