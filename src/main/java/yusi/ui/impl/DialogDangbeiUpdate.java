/*
 * Untitled update dialog whose title text is picked from the isNew argument. Ok notifies the
 * listener given through setListener and then closes the dialog, and cancel only closes it.
 */
package yusi.ui.impl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import yusi.R;
import yusi.ui.base.BaseDialogFragment;

public class DialogDangbeiUpdate extends BaseDialogFragment implements UpdateDialog {

    @Bind(R.id.title) TextView title;

    /**
     * May stay null; onClickOk then only dismisses.
     */
    private Listener listener;

    public DialogDangbeiUpdate() {
        // 去掉系统标题栏
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dangbei_update;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments the title keeps the layout's own text; with arguments, a missing isNew
        // reads as false and picks the second wording.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // 是否是新安装？
            boolean isNew = bundle.getBoolean("isNew");

            title.setText(isNew ? "推荐安装当贝市场\n专为智能电视打造的应用市场" : "当贝市场需要更新\n专为智能电视打造的应用市场");
        }
    }

    @OnClick(R.id.ok)
    public void onClickOk() {
        if (listener != null) {
            listener.onConfirm();
        }

        // Dismisses even with no listener, so ok always closes the dialog.
        dismiss();
    }

    @OnClick(R.id.cancel)
    public void onClickCancel() {
        dismiss();
    }

}
