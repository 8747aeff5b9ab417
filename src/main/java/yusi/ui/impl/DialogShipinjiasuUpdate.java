/*
 * Untitled update dialog with the same flow as DialogDangbeiUpdate, including the same
 * dialog_dangbei_update layout. Only its two title texts differ, and isNew chooses between them.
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

public class DialogShipinjiasuUpdate extends BaseDialogFragment implements UpdateDialog {

    @Bind(R.id.title)
    TextView title;
    /**
     * May stay null; onClickOk then only dismisses.
     */
    private Listener listener;
    public DialogShipinjiasuUpdate() {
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
    public void onViewCreated(View view, @Nullable Bundle savedState) {
        super.onViewCreated(view, savedState);

        Bundle bundle = getArguments();
        // Without arguments the title keeps the layout's own text, and a missing isNew reads as
        // false.
        if (bundle != null) {
            boolean isNew = bundle.getBoolean("isNew");
            title.setText(isNew?"推荐安装视频加速\n让您拥有真正流畅的视频体验":"视频加速器需要更新\n让您拥有真正流畅的视频体验");
        }
    }

    @OnClick(R.id.ok)
    public void onClickOk() {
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
