/*
 * Fades a LoadingProgress out: it clears the hide flag and the show timestamp, then animates alpha
 * to zero.
 */
package yusi.ui.widget;

import android.support.v4.view.ViewCompat;

class HideRunnable implements Runnable {

    final LoadingProgress progress;

    HideRunnable(LoadingProgress progress) {
        this.progress = progress;
    }

    @Override
    public void run() {
        progress.hideScheduled = false;
        progress.showStartTime = -1l;
        ViewCompat.animate(progress).alpha(0f).start();
    }
}
