package com.galsania.app.mv4tv.player;

import android.widget.ProgressBar;

/**
 * 进度条状态回调接口；
 */
public interface ProgressBinder {

    /**
     * 重置状态
     */
    void reset();

    /**
     * 绑定进度条
     */
    void bindProgressBar(ProgressBar progressBar);
}
