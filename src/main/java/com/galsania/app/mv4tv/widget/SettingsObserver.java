/*
 * Watches system settings for a TextClock and, on any change, resets its format string to "kk:mm".
 */
package com.galsania.app.mv4tv.widget;

import android.database.ContentObserver;
import android.os.Handler;

final class SettingsObserver extends ContentObserver {
	final TextClock clock;
	public SettingsObserver(TextClock clock) {
		super(new Handler());
		this.clock = clock;
	}

	public final void onChange(boolean selfChange) {
		clock.format = "kk:mm";
	}
}
