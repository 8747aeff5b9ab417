package com.galsania.app.mv4tv.util;

import android.view.View;

/**
 * Puts a drawable resource behind a view, and takes it away again when the screen goes.
 */
public final class ViewUtil {

    public static void applyBackground(View view, int resId) {
        view.setBackgroundResource(resId);
    }

    public static void recycleBackground(View view) {
        view.setBackground(null);
    }
}
