/*
 * Sets a top-bar view selected while it is focused and unselected once focus moves elsewhere.
 */
package yusi.ui.impl;

import android.view.View;

class TopFocusListener implements View.OnFocusChangeListener {
    final MainActivity activity;

    TopFocusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        view.setSelected(hasFocus);
    }
}
