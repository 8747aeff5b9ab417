/*
 * Redraws a TextClock with the current time on each run and reschedules itself while the clock
 * stays attached.
 */
package com.galsania.app.mv4tv.widget;

import android.os.SystemClock;
import android.text.format.DateFormat;

final class ClockTicker implements Runnable {

	final TextClock clock;

	ClockTicker(TextClock clock) {
		this.clock = clock;
	}

	public final void run() {
		if (!clock.detached) {
			clock.calendar.setTimeInMillis(System.currentTimeMillis());
			clock.setText(DateFormat.format(clock.format, clock.calendar));
			clock.invalidate();

			long now = SystemClock.uptimeMillis();
			// Aligns the next tick to a whole second of uptime, e.g. now 12345 ms gives 13000.
			long next = now + (1000 - now % 1000);
			clock.handler.postAtTime(clock.ticker, next);
		}
	}
}
