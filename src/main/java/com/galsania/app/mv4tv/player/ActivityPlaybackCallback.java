/*
 * Turns VideoPlayer playback events into changes on a PlayerActivity. Progress and speed reports
 * become time text, seek bar values and a KB/s label. Start, pause, buffering, prepare and
 * position-saved events show or hide the pause icon, overlay, logo, controls and container.
 * Selecting an episode stores the playlist item's id in the activity's data source and requests
 * its detail again, and getCount reports the playlist size so VideoPlayer can tell whether a next
 * item exists.
 */
package com.galsania.app.mv4tv.player;

import android.view.View;

import com.galsania.app.mv4tv.R;
import com.galsania.app.mv4tv.data.history.HistoryInfo;
import com.galsania.app.mv4tv.data.history.HistoryStore;
import com.galsania.app.mv4tv.struct.impl.StructDetail;

import java.text.DecimalFormat;

/**
 * 播放器回调
 */
final class ActivityPlaybackCallback extends PlaybackCallback {

    /**
     * The player activity whose views and data source this callback drives; every UI change in
     * this class goes through it.
     */
    final PlayerActivity activity;

    /**
     * The player is handed to the base class, whose getPosition and isPlaying query it.
     */
    public ActivityPlaybackCallback(PlayerActivity activity, VideoPlayer player) {
        super(player);
        this.activity = activity;
    }

    /** 记录播放历史 */
    @Override
    public final void onSaveHistory() {
        // Saves a history entry with the data source's episode id and the detail's name and
        // picture. VideoPlayer.onPrepared calls this once per prepared stream.
        StructDetail detail = activity.dataSource.detail;
        HistoryInfo history = new HistoryInfo(activity.dataSource.episodeId, detail.mBean.info.name, null, null,
                detail.mBean.info.picture);
        HistoryStore.getInstance(activity).save(history);
    }

    @Override
    public final void onEpisodeSelected(int position) {
        // The episode id must be stored before the next line copies it into the detail request;
        // the position indexes the playlist directly.
        activity.dataSource.episodeId = activity.playlist.get(position).id;
        activity.dataSource.detail.setId(activity.dataSource.episodeId);
        activity.dataSource.detail.request();
    }

    /**
     * 重载onProgress，更新UI。
     */
    @Override
    public final void onProgress(int duration, int position) {
        // Whole seconds are split into minutes and seconds with no hour field: position 125400 ms
        // gives 02:05, and duration 3605000 ms gives 60:05.
        int currentMinute = (position / 1000) / 60;
        int currentSec = (position / 1000) % 60;

        /** 更新界面的播放进度 */
        int totalSec = duration / 1000;
        int totalMinute = totalSec / 60;
        totalSec = totalSec % 60;
        activity.currentTimeView.setText(String.format("%02d:%02d / %02d:%02d", currentMinute,
                currentSec, totalMinute, totalSec));

        // A duration of zero or less leaves the seek bar as it was, and only the time text
        // changes.
        if (duration > 0) {
            // The maximum follows this stream's duration first, so the progress is scaled to it.
            // Widened to long so max * position cannot overflow int.
            activity.seekBar.setMax(duration);
            activity.seekBar.setProgress((int) ((long) activity.seekBar.getMax() * position / duration));
            if (!activity.seekBar.seeking) {
                activity.seekBar.setSecondaryProgress(0);
            }
        }
    }

    @Override
    public final void onSpeed(long speed) {
        // Groups thousands with the default locale's separator, so a speed of 12345 shows as
        // 12,345KB/s.
        DecimalFormat df = new DecimalFormat("#,###");
        activity.durationView.setText(df.format(speed) + "KB/s");
    }

    @Override
    public final void onStart() {
        if (null != activity.pauseIcon) {
            activity.pauseIcon.setVisibility(View.GONE);
        }
        // The container is shown only once the activity reports itself initialized;
        // onPositionSaved hides it under the same flag.
        if (activity.initialized) {
            activity.containerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPause() {
        if (null != activity.pauseIcon) {
            activity.pauseIcon.setVisibility(View.VISIBLE);
        }
    }

    /** 重载onEnd，播放列表结束后关闭界面 */
    @Override
    public final void onEnd() {
        // VideoPlayer calls this when the last item completes, or when a URL fails and there is no
        // next item.
        activity.finish();
    }

    @Override
    public final void onBufferingStart() {
        activity.setOverlayVisible(true);
        // The speed label stays at zero until the next onSpeed report.
        activity.durationView.setText("0KB/s");
    }

    @Override
    public final void onBufferingEnd() {
        activity.setOverlayVisible(false);
    }

    @Override
    public final void onPlayStart() {
        activity.logoView.setVisibility(View.VISIBLE);
        // VideoPlayer sets its index before calling onPlayStart, so this reads the item that is
        // starting; a null title leaves the title view unchanged but is still appended to the info
        // text.
        String currentTitle = activity.playlist.get(activity.playerCore.index).title;
        if (currentTitle != null && activity.titleView != null) {
            activity.titleView.setText(currentTitle);
        }
        activity.infoView.setText(activity.getString(R.string.play_now_playing) + currentTitle);
    }

    @Override
    public final void onPrepared() {
        activity.logoView.setVisibility(View.INVISIBLE);
        activity.showControls();
    }

    @Override
    public final int getCount() {
        return activity.playlist.size();
    }

    @Override
    public final void onPositionSaved() {
        if (activity.initialized) {
            activity.containerView.setVisibility(View.GONE);
        }
    }
}
