/*
 * Untitled install prompt shown on a transparent window. onViewCreated builds the message from the
 * name and info arguments. Ok notifies the listener and then dismisses, and cancel only dismisses.
 */
package yusi.ui.impl;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import yusi.R;
import yusi.ui.base.BaseDialogFragment;
import yusi.util.ListenerDialog;

public class DialogInstall extends BaseDialogFragment implements ListenerDialog{
    @Bind(R.id.content) TextView content;

    /**
     * May stay null; onClickOk then only dismisses.
     */
    private Listener listener;
    public DialogInstall() {
        // STYLE_NO_TITLE drops the system title bar, and theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_install;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, content keeps the text from the layout.
        if (bundle != null) {
            String appName = bundle.getString("name");
            String desc = bundle.getString("info");
            String message = "推荐安装" + appName;
            // The description goes on a second line only when info is present and non-empty;
            // otherwise the message is the prefix and the name alone.
            if (desc != null && !desc.isEmpty()) {
                message += "\n" + desc;
            }
            content.setText(message);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // A transparent window background leaves only the layout's own drawing visible around the
        // content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @OnClick(R.id.ok)
    public void onClickOk() {
        // The listener runs before dismiss, so it is called while the dialog is still shown.
        if (listener != null) {
            listener.onConfirm();
        }

        dismiss();
    }

    @OnClick(R.id.cancel)
    public void onClickCancel() {
        dismiss();
    }
}
