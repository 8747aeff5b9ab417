package com.galsania.app.mv4tv.activity;

import android.view.View;

final class DetailFocusListener implements View.OnFocusChangeListener {
    final DetailActivity activity;

    DetailFocusListener(DetailActivity detailactivity) {
        activity = detailactivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus hands it on to the first episode entry. An empty episode list leaves focus
        // where it was.
        if (hasFocus && activity.episodeList.getChildCount() > 0)
            activity.episodeList.getChildAt(0).requestFocus();
    }

}
