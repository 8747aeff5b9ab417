/*
 * Redraws the detail screen once its data request ends, whether it succeeded or failed.
 */
package com.galsania.app.mv4tv.activity;

import com.galsania.app.mv4tv.struct.base.ResultListener;
import com.galsania.app.mv4tv.struct.base.StructState;

final class DetailDataListener extends ResultListener {
    final DetailActivity activity;

    DetailDataListener(DetailActivity detailactivity) {
        super();
        activity = detailactivity;
    }

    @Override
    public final void onError(StructState structstate) {
        // The error path renders too, and neither handler passes the state on, so render cannot
        // tell which outcome occurred.
        activity.render();
    }

    @Override
    public final void onSuccess(StructState structstate) {
        activity.render();
    }
}
