package yusi.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import yusi.util.TimeStore;

/**
 * Countdown in seconds, despite the Millils names, showing a single value or a list taken in
 * order. All values are measured from one start time kept in TimeStore.
 */
public class TextCountDown extends TextView {
    List<Long> remainingTimes = null;
    int currentIndex = 0;
    Handler handler;
    Runnable ticker;
    /**
     * True until a countdown starts, again after detach, and when a rebound tile sets a new one.
     */
    boolean stopped = true;

    public TextCountDown(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextCountDown(Context context) {
        this(context, null);
    }

    public TextCountDown(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    long remainingSeconds = 0l;

    public void setMillils(long seconds) {

        if (stopped) {
            // The first call ever stores now as the shared start time. Later calls subtract the
            // seconds elapsed since then, e.g. 3600 with a start 600 s ago gives 3000.
            if (TimeStore.getInstance().getStartTime(getContext()) == 0l) {
                TimeStore.getInstance().setStartTime(new Date().getTime(), getContext());
            }
            long oldtimeInmillil = TimeStore.getInstance().getStartTime(getContext());
            // If the clock reads earlier than the stored start, or the result is negative, the
            // countdown starts at 0.
            if (new Date().getTime() >= oldtimeInmillil) {
                remainingSeconds = seconds
                        - ((new Date().getTime() - oldtimeInmillil) / 1000);
            } else {
                remainingSeconds = 0;
            }
            if (remainingSeconds < 0) {
                remainingSeconds = 0;
            }

            stopped = false;
            startCountDown();
        }
    }

    /**
     * Each value loses the seconds elapsed since the stored start, and values already used up are
     * dropped. If the clock reads earlier than the start, nothing is added. Runs even when not
     * stopped, and changes nothing if no value is left.
     */
    public void setListMillils(List<Long> seconds) {
        // The first call ever stores now as the shared start time, as setMillils does.
        if (TimeStore.getInstance().getStartTime(getContext()) == 0l) {
            TimeStore.getInstance().setStartTime(new Date().getTime(), getContext());
        }
        remainingTimes = new ArrayList<Long>();
        for (int i = 0; i < seconds.size(); i++) {
            if (new Date().getTime() >= TimeStore.getInstance().getStartTime(getContext())) {
                long remainingSecond = seconds.get(i)
                        - ((new Date().getTime() - TimeStore.getInstance().getStartTime(getContext())) / 1000);
                if (remainingSecond > 0) {
                    remainingTimes.add(remainingSecond);
                }
            }
        }
        if (remainingTimes.size() > 0) {
            stopped = false;
            currentIndex = 0;

            startListCountDown();
        }

    }

    public long getMillils() {
        return remainingSeconds;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void startListCountDown() {
        // Removes the previous ticker from the previous handler so only one loop reposts.
        if (handler != null && ticker != null)
            handler.removeCallbacks(ticker);
        handler = new Handler();
        ticker = new ListCountDownTicker(this);

        ticker.run();
    }

    public void startCountDown() {
        // Removes the previous ticker from the previous handler so only one loop reposts.
        if (handler != null && ticker != null)
            handler.removeCallbacks(ticker);
        handler = new Handler();
        ticker = new CountDownTicker(this);

        ticker.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopped = true;
        if (handler != null && ticker != null)
            handler.removeCallbacks(ticker);

    }

}
