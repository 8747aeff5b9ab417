/*
 * Each click starts MoremvActivity from the main activity, with no extras attached to the intent.
 */
package yusi.ui.impl;

import android.content.Intent;
import android.view.View;

// 打开更多电影列表
class OpenMoreClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenMoreClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MoremvActivity.class);
        activity.startActivity(intent);
    }
}
