/*
 * Closes the confirm dialog and records 0 as its result, the value that marks the negative button.
 */
package com.galsania.app.mv4tv.dialog;

import android.view.View;

final class ConfirmNegativeListener implements View.OnClickListener {

    final ConfirmDialog dialog;

    ConfirmNegativeListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        dialog.result = 0;
    }
}
