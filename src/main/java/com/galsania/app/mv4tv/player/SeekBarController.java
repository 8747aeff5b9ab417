/*
 * Shows and applies key-driven seeks for PlayerActivity. bindProgressBar converts the seek bar's
 * secondary progress into a playback position in milliseconds and places a time label over it.
 * reset later seeks the player to that position and hides the label.
 */
package com.galsania.app.mv4tv.player;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

final class SeekBarController implements ProgressBinder {

	private int seekPosition;
	final PlayerActivity activity;

	SeekBarController(PlayerActivity activity) {
		this.activity = activity;
	}

	/**
	 * An IllegalStateException from seekTo is printed, and the label is still hidden. The pause
	 * icon follows the player's paused flag.
	 */
	public final void reset() {
		VideoPlayer playerCore = activity.playerCore;
		try {
			if (playerCore.player != null) {
				Log.v(VideoPlayer.TAG, "seek");
				playerCore.player.seekTo(seekPosition);
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
		activity.pauseIcon.setVisibility(activity.playerCore.paused ?
			View.VISIBLE : View.GONE);
		
		activity.seekTimeView.setVisibility(View.INVISIBLE);
		Log.v(PlayerActivity.TAG, "stop seek");
	}

	public final void bindProgressBar(ProgressBar bar) {
		if (activity.controlsVisible) {
			activity.scheduleHide(10000);
		}
		
		if (activity.controller != null) {
			// Stays 0 when the duration cannot be read, which makes the target 0.
			int max = 0;
			VideoPlayer controllerCore = activity.controller.player;
			Log.v(VideoPlayer.TAG, "get duration: mediaplayer null ? "
					+ (controllerCore.player == null));
			// Cannot query duration if not prepared
			if (controllerCore.player != null
					&& (controllerCore.paused || controllerCore.player
							.isPlaying())) {
			    Log.v(VideoPlayer.TAG, "get duration: "
						+ controllerCore.player.getDuration());
				max = controllerCore.player.getDuration();
			}
		
			int marker = bar.getSecondaryProgress();
			// Multiplies in long to avoid int overflow. A marker of 500 out of 1000 on a 120000 ms
			// video gives 60000, shown as 01:00.
			this.seekPosition = (int) ((long) marker * max / activity.seekBar.getMax());
			activity.seekTimeView.setVisibility(View.VISIBLE);
			String seekText = String.format("%02d:%02d",
					seekPosition / 1000 / 60, seekPosition / 1000 % 60);
			
			activity.seekTimeView.setText(seekText);
			// Centres the label on the marker. A bar left of 40, a label width of 80, a bar width
			// of 1000 and the marker a quarter of the way along give 40 - 40 + 250 = 250.
			activity.seekTimeView.setTranslationX(activity.seekBar.getLeft()
					+ (-activity.seekTimeView.getWidth() / 2)
					+ (activity.seekBar.getWidth() * marker)	/ activity.seekBar.getMax());
			Log.v(PlayerActivity.TAG, "seeking to "	+ seekPosition
					+ "; current " + activity.seekBar.getProgress());
		}
	}
}
