package com.galsania.app.mv4tv.activity;

import android.view.View;

final class DetailFocusListener implements View.OnFocusChangeListener {
    final DetailActivity activity;

    DetailFocusListener(DetailActivity detailactivity) {
        activity = detailactivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus hands it on to the first related video. An empty related list leaves focus
        // where it was.
        if (hasFocus && activity.relatedList.getChildCount() > 0)
            activity.relatedList.getChildAt(0).requestFocus();
    }

}
