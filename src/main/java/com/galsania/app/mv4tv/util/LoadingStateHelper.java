/*
 * Gives a loading-state view the app's loading, empty and error layouts, so every view passed in
 * shows the same three state screens.
 */
package com.galsania.app.mv4tv.util;

import com.galsania.app.mv4tv.R;

import z.hol.loadingstate.view.SimpleViewWithLoadingState;

public final class LoadingStateHelper {
    public static void applyStateViews(SimpleViewWithLoadingState drv) {
        drv.setLoadingView(R.layout.sv_loading_state);
        drv.setEmptyView(R.layout.sv_empty_state);
        drv.setErrorView(R.layout.sv_error_state);
    }
}
