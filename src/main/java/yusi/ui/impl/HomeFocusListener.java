/*
 * Keeps a home view's selected state equal to its focus state, so focus and highlight always
 * change together.
 */
package yusi.ui.impl;

import android.view.View;

class HomeFocusListener implements View.OnFocusChangeListener {
    final MainActivity activity;

    HomeFocusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        v.setSelected(hasFocus);
    }
}
