/*
 * Copies the focus state of a scroll view into its selected state on every focus change.
 */
package yusi.ui.impl;

import android.view.View;

class ScrollFocusListener implements View.OnFocusChangeListener {
    final MainActivity activity;

    ScrollFocusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        view.setSelected(hasFocus);
    }
}
