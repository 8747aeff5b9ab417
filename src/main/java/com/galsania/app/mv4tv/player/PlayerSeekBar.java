/*
 * A progress bar that turns D-pad left and right presses into a pending seek target, held in the
 * secondary progress. Each press moves the target by keyIncrement and calls the bound
 * ProgressBinder, so the target time is shown. Releasing the key posts message 0 to seekHandler
 * after 500 ms. reInitDown_UP ends the seeking state, so the next press starts again from the
 * playback progress.
 */
package com.galsania.app.mv4tv.player;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ProgressBar;

/**
 * 自定义SeekBar。该类的作用是接收SeekBar的按键事件。<br>
 * 必须要使用这个自定义SeekBar进行进度拖动。
 */
public class PlayerSeekBar extends ProgressBar {
	/**
	 * True while a target is pending. The first press steps from getProgress, and later presses
	 * step from the secondary progress.
	 */
	boolean seeking;
	Handler seekHandler = new SeekBarHandler(this);
	ProgressBinder seekListener;
	// 快进和快退的单位,单位是ms
	private int keyIncrement = 15 * 1000;

	public PlayerSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PlayerSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	protected void onDetachedFromWindow() {
		seekHandler.removeCallbacksAndMessages(null);
		super.onDetachedFromWindow();
	}

	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		// Steal DPadLeft/DPadRight key events when enabled
		if (this.isEnabled()) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_LEFT:
				boolean allowSeek = getSecondaryProgress() >= 0 ? true : false;
				if (allowSeek) {
					// With the default 15 s step and progress at 60000, three left presses give
					// targets of 45000, 30000 and 15000.
					int current = seeking ? getSecondaryProgress() : getProgress();
					setSecondaryProgress(current - keyIncrement);
					if (!seeking)
						seeking = true;
					if (seekListener != null)
						seekListener.bindProgressBar(this);
					return true;
				}
				break;
				
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				allowSeek = getSecondaryProgress() < getMax() ? true : false;
				if (allowSeek) {
					int current = seeking ? getSecondaryProgress() : getProgress();
					setSecondaryProgress(current + keyIncrement);
					if (!seeking)
						seeking = true;
					if (seekListener != null)
						seekListener.bindProgressBar(this);
					return true;
				}
				break;
			default:

			}
		}

		return super.onKeyDown(keyCode, keyEvent);
	}

	public boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
		// Notify the handler shortly after a seeking key is released
		if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
			if (seeking) {
				seekHandler.removeMessages(0);
				// Removing the pending message first means a quick series of presses yields one
				// message, 500 ms after the last release.
				seekHandler.sendEmptyMessageDelayed(0, 500);
			}
		}
		return super.onKeyUp(keyCode, keyEvent);
	}

	/**
	 * Called when the seek is handed off: the bar leaves its seeking state.
	 */
	void reInitDown_UP() {
		seeking = false;
	}

	public void setOnSeekBarChangeListener(ProgressBinder listener) {
		this.seekListener = listener;
	}

	public void setKeyProgressIncrement(int increment) {
		// Stores the magnitude, so -5000 and 5000 both give a 5 s step.
		this.keyIncrement = increment < 0 ? -increment : increment;
	}
}
