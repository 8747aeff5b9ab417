/*
 * Clicking starts MoremvActivity from the main activity, using a plain intent that carries no
 * extras.
 */
package yusi.ui.impl;

import android.content.Intent;
import android.view.View;

// 打开更多电影列表
class OpenMoreGridClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenMoreGridClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MoremvActivity.class);
        activity.startActivity(intent);
    }
}
