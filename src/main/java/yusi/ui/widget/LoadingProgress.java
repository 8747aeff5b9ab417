/*
 * A frame holding the loading_progress layout, which show and hide switch between VISIBLE and
 * GONE. It keeps package-visible state for ShowRunnable and HideRunnable, which fade it in and
 * out. Both of those runnables are removed from its queue whenever it is attached to or detached
 * from a window.
 */
package yusi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import yusi.R;

public class LoadingProgress extends FrameLayout {

    private static final int showDelay = 500;
    private static final int hideDelay = 500;

    /**
     * Time in millis when ShowRunnable last faded the view in. -1 means no fade-in is recorded;
     * HideRunnable resets it to -1.
     */
    long showStartTime = -1;

    boolean hideScheduled = false;
    boolean showScheduled = false;
    boolean paused = false;

    private final Runnable hideRunnable = new HideRunnable(this);
    private final Runnable showRunnable = new ShowRunnable(this);

    public LoadingProgress(Context context) {
        this(context, null);
    }

    public LoadingProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.loading_progress, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        cancelPending();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelPending();
    }

    private void cancelPending() {
        removeCallbacks(hideRunnable);
        removeCallbacks(showRunnable);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void hide() {
        setVisibility(GONE);
    }

}
