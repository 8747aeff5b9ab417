package com.galsania.app.mv4tv.widget;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Calendar;

/**
 * TextView that shows the time as "kk:mm" and refreshes itself every second while attached.
 */
public class TextClock extends TextView {

	Calendar calendar;
	Runnable ticker;
	Handler handler;
	String format;
	boolean detached = false;
	private SettingsObserver settingsObserver;

	/**
	 * Runs in each constructor, so calendar and format are set before the first tick reads them.
	 */
	private void initClock() {
		if (calendar == null) {
			calendar = Calendar.getInstance();
		}
		settingsObserver = new SettingsObserver(this);
		format = "kk:mm";
	}

	/*
	 * enter to activity
	 */
	protected void onAttachedToWindow() {
		// Cleared before the new ticker starts so a re-attached view ticks again. Each attach
		// makes a new Handler and ticker.
		detached = false;
		super.onAttachedToWindow();
		handler = new Handler();
		ticker = new ClockTicker(this);
		ticker.run();
		// Watched only while attached, so a removed clock leaves nothing registered.
		getContext().getContentResolver().registerContentObserver(
				Settings.System.CONTENT_URI, true, settingsObserver);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The pending tick is dropped, so a quick re-attach does not leave two tick loops.
		detached = true;
		handler.removeCallbacks(ticker);
		getContext().getContentResolver().unregisterContentObserver(settingsObserver);
	}

	public TextClock(Context context) {
		super(context);
		initClock();
	}

	public TextClock(Context context, AttributeSet attrs) {
		super(context, attrs);
		initClock();
	}

}
