/*
 * One clock tick: it formats the current time into the TextClock and posts the next tick for the
 * next whole second, until the clock is detached.
 */
package yusi.ui.widget;

import android.os.SystemClock;
import android.text.format.DateFormat;

class TextClockTicker implements Runnable {
    final TextClock clock;

    TextClockTicker(TextClock clock) {
        this.clock = clock;
    }

    @Override
    public void run() {
        if (clock.detached)
            return;

        clock.calendar.setTimeInMillis(System.currentTimeMillis());

        clock.setText(DateFormat.format(clock.format, clock.calendar));
        clock.invalidate();

        // schedule the next tick at the start of the next full second
        long now = SystemClock.uptimeMillis();
        // Example: uptime 12345 gives 12345 + 655 = 13000. postAtTime reads the same uptime clock.
        long next = now + (1000 - now % 1000);

        clock.handler.postAtTime(clock.ticker, next);
    }
}
