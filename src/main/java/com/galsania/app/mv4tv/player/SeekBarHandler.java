/*
 * On message 0, calls the bar's reInitDown_UP and resets its seek listener.
 */
package com.galsania.app.mv4tv.player;

import android.os.Handler;
import android.os.Message;

/**
 * 进度条拖动后，定时器处理。
 */
final class SeekBarHandler extends Handler {

    final PlayerSeekBar bar;

    SeekBarHandler(PlayerSeekBar seekBar) {
        this.bar = seekBar;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 0) {
            bar.reInitDown_UP();
            // The listener is optional; without one, only the bar is reset.
            if (bar.seekListener != null) {
                bar.seekListener.reset();
            }
        }
    }
}
