package com.galsania.app.mv4tv.dialog;

import android.view.View;

/**
 * Records -1 as the result after dismissing the dialog.
 */
final class ConfirmPositiveListener implements View.OnClickListener {

    final ConfirmDialog dialog;

    ConfirmPositiveListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.result = -1;
    }
}
