/*
 * A non-cancelable dialog that counts down before an install. show resets the count to 5 and posts
 * a CountdownTask on the root view, which ticks once per second. dismiss removes any pending tick
 * and recycles the background. copyAssetToFile is the static helper that copies a bundled asset
 * out to a file path.
 */
package com.galsania.app.mv4tv.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galsania.app.mv4tv.R;
import com.galsania.app.mv4tv.util.ViewUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 安装apk前的倒计时提示窗口
 */
public final class CountdownInstallDialog extends Dialog {
    View rootView;
    TextView countdownText;

    /**
     * Reset to 5 on every show and decremented by each tick.
     */
    int secondsLeft;

    private Runnable tickTask = new CountdownTask(this);

    public CountdownInstallDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();

        // Must follow super.show: Dialog runs onCreate during its first show, and onCreate is
        // where rootView is assigned.
        secondsLeft = 5;
        rootView.post(tickTask);
    }

    @Override
    public void dismiss() {
        // Removing the pending tick first stops it from touching views or re-posting after the
        // dialog is gone.
        rootView.removeCallbacks(tickTask);
        super.dismiss();
        ViewUtil.recycleBackground(rootView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_download);
        // Back cannot close the dialog, so the countdown runs to its end.
        setCancelable(false);

        rootView = findViewById(R.id.root);
        countdownText = (TextView) findViewById(R.id.textSecondsLeft);

        ViewUtil.applyBackground(rootView, R.drawable.bcg_dialog_default);

        final WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(lp);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));

    }

    /**
     * 将apk从assets/目录拷贝至存储，准备安装
     */
    static boolean copyAssetToFile(Context context, String assetName, String toPath) {
        // Returns true only when every byte was copied. Any IOException is logged and yields
        // false. An existing file at toPath is replaced.
        // Both streams are closed on every path, a failed copy included.
        boolean copyIsFinish = false;
        try (InputStream inputStream = context.getAssets().open(assetName)) {
            File file = new File(toPath);
            file.getParentFile().mkdirs();
            // Deleting the old file and then creating a new one replaces any earlier copy before
            // writing.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();

            try (OutputStream fileOutputStream = new FileOutputStream(file)) {
                byte[] mByte = new byte[1024];
                int write;
                // Copies in 1024-byte chunks until read stops returning bytes. For example, 2500
                // bytes are written as 1024, 1024 and then 452.
                while ((write = inputStream.read(mByte)) > 0) {
                    fileOutputStream.write(mByte, 0, write);
                }
            }
            copyIsFinish = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return copyIsFinish;
    }
}
