/*
 * Stand-in for Umeng's update agent, which can't be had here: it keeps the listener it is given
 * and finds no update, so it shows no dialog and reports no status.
 */
package com.umeng.update;

import android.content.Context;

public final class UmengUpdateAgent {
    /** The listener the app set last; a test may report a status through it. */
    public static UmengDialogButtonListener dialogListener;

    private UmengUpdateAgent() {
    }

    public static void setDefault() {
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
        dialogListener = listener;
    }

    public static void update(Context context) {
    }
}
