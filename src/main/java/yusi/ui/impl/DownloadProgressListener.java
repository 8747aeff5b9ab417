/*
 * Copies download progress onto the activity's clockProgress and hides it once progress reaches
 * 100.
 */
package yusi.ui.impl;

import android.view.View;

import yusi.util.DeviceUtil;

class DownloadProgressListener implements DeviceUtil.ProgressListener {
    final MainActivity activity;

    DownloadProgressListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(float progress) {
        // Skipped entirely while clockProgress is null. Values below 100 keep the view visible,
        // and 100 or above hides it.
        if (activity.clockProgress != null) {
            activity.clockProgress.setProgress(progress);
            activity.clockProgress.setVisibility(progress < 100 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
