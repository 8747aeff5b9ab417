/*
 * Update-dialog button listener: for any status other than 5 it finishes the Activity passed in as
 * context, but only when the mode from the online update config is F; with any other mode,
 * including null, clicks do nothing.
 */
package com.galsania.app.mv4tv.update;

import android.app.Activity;
import android.content.Context;

import com.umeng.update.UmengDialogButtonListener;

final class UpdateCallback implements UmengDialogButtonListener {
    private final String mode;
    private final Context context;

    UpdateCallback(String mode, Context context) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onClick(int status) {
        switch (status) {
            case 5:
                break;
            default:
                // F 模式下关闭当前 Activity
                if ("F".equals(mode)) {
                    ((Activity) context).finish();
                }
                break;
        }
    }
}
