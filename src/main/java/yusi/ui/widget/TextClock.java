/*
 * A text view showing the current time in FORMAT, redrawn by a TextClockTicker at each full second
 * while attached. Attaching makes a fresh Handler and ticker, runs the first tick at once and
 * registers a settings observer. Detaching sets detached, drops the pending tick and unregisters
 * the observer. calendar, handler, format and ticker are package-visible so the ticker can read
 * them.
 */
package yusi.ui.widget;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class TextClock extends TextView {
    private static final String FORMAT = "kk:mm";
    Calendar calendar;
    Handler handler;
    boolean detached = false;
    String format;
    Runnable ticker;
    private SettingsObserver observer;

    public TextClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TextClock(Context context) {
        this(context, null);
    }

    public TextClock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        // The calendar is made once and reused by every tick, which sets its time anew.
        if (calendar == null)
            calendar = Calendar.getInstance(Locale.getDefault());

        observer = new SettingsObserver();
        updateFormat();
    }

    @Override
    protected void onAttachedToWindow() {
        // This is cleared before the first tick below; otherwise a re-attached clock's tick would
        // return at once and never reschedule.
        detached = false;
        super.onAttachedToWindow();

        // handler must exist before ticker.run, because that tick posts the next one on it.
        handler = new Handler();
        ticker = new TextClockTicker(this);

        ticker.run();
        // Watches all system settings, including descendants, while attached. Any change
        // reapplies the format, which is always FORMAT.
        getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true,
                observer);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The pending tick is dropped, so a quick re-attach does not leave two tick loops.
        detached = true;
        handler.removeCallbacks(ticker);
        getContext().getContentResolver().unregisterContentObserver(observer);
    }

    private void updateFormat() {
        format = FORMAT;
    }

    private class SettingsObserver extends ContentObserver {
        public SettingsObserver() {
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            updateFormat();
        }
    }

}
