package com.galsania.app.mv4tv.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * Records the positive button as the result after dismissing the dialog.
 */
final class ConfirmPositiveListener implements View.OnClickListener {

    final ConfirmDialog dialog;

    ConfirmPositiveListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.result = DialogInterface.BUTTON_POSITIVE;
    }
}
