/*
 * Runs on the player's handler thread and turns timer messages into callback calls. Message 0
 * reports duration and position while playing and not paused. Message 1 forwards the measured
 * speed and counts speed reports made during active playback. Every message is ignored once the
 * MediaPlayer has been released and set to null.
 */
package com.galsania.app.mv4tv.player;

import android.os.Handler;
import android.os.Message;

final class VideoPlayerHandler extends Handler {

	final VideoPlayer player;

	VideoPlayerHandler(VideoPlayer player) {
		this.player = player;
	}

	@Override
	public final void handleMessage(Message message) {
		// The player is null before surface creation and after stopPlayback.
		if (this.player.player == null) {
			return;
		}
		if (message.what == 0) {
			if ((this.player.player.isPlaying()) && (!this.player.paused)) {
				int position = this.player.player.getCurrentPosition();
				int duration = this.player.player.getDuration();
				// An unknown or zero duration is skipped.
				if ((duration > 0) && (this.player.callback != null)) {
					this.player.callback.onProgress(duration, position);
				}
			}
		} else if ((message.what == 1) && (this.player.callback != null)) {
			// BufferSpeedTask stores a long in obj, which is boxed as a Long, so this cast holds.
			this.player.callback.onSpeed((Long) message.obj);

			// The counter rises only on reports made while playing, not paused and not buffering;
			// at 30 such one-second reports it goes back to 0.
			if (this.player.reportCounter >= 30) {
				this.player.reportCounter = 0;
				if ((this.player.player != null)  && (this.player.player.isPlaying())) {
					this.player.player.getDuration();
					this.player.callback.getPosition();
				}
			} else {
				if ((!this.player.paused)  && (!this.player.callback.buffering) && (this.player.player != null)
						&& (this.player.player.isPlaying())) {
					this.player.reportCounter += 1;
				}
			}
		}
	}
}
