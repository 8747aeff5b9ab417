package com.galsania.app.mv4tv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.galsania.app.mv4tv.R;

/**
 * “确定-取消”提示窗口
 */
public final class ConfirmDialog extends Dialog {

    private String message;

    /**
     * Set by the button listeners: BUTTON_POSITIVE for the positive button, 0 for the negative one. It is
     * assigned only after dismiss() has been called, and it stays 0 if the dialog closes any other
     * way.
     */
    public int result;

    public ConfirmDialog(Context context, String messageString) {
        super(context);
        message = messageString;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_confirm);//布局文件

        // A centred, wrap-content window with a transparent window background, so only the
        // layout's own drawing shows.
        final WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(lp);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(//设置背景透明
                Color.TRANSPARENT));

        ((TextView) this.findViewById(R.id.title)).setText(this.message);//设置提示信息
        this.findViewById(R.id.buttonPositive).setOnClickListener(//设置确定和取消点击事件监听器
                new ConfirmPositiveListener(this));
        this.findViewById(R.id.buttonNegative).setOnClickListener(
                new ConfirmNegativeListener(this));//设置取消按钮
    }
}
