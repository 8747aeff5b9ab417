/*
 * Fades a LoadingProgress in unless it is paused, recording when the fade began. The pending-show
 * flag is cleared either way.
 */
package yusi.ui.widget;

import android.support.v4.view.ViewCompat;

class ShowRunnable implements Runnable {

    final LoadingProgress progress;

    ShowRunnable(LoadingProgress progress) {
        this.progress = progress;
    }

    @Override
    public void run() {
        progress.showScheduled = false;
        if (!progress.paused) {
            progress.showStartTime = System.currentTimeMillis();
            ViewCompat.animate(progress).alpha(1f).start();
        }
    }
}
