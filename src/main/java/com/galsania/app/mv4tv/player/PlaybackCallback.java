/*
 * Base receiver for VideoPlayer events: most hooks are empty, and subclasses must supply episode
 * selection and the item count. VideoPlayer writes the buffering and completed flags directly.
 * getPosition and isPlaying read the wrapped MediaPlayer and return 0 or false when none exists.
 */
package com.galsania.app.mv4tv.player;

/**
 * 播放器状态回调
 */
public abstract class PlaybackCallback {

	VideoPlayer player;
	boolean buffering;
	boolean completed;

	public PlaybackCallback(VideoPlayer player) {
		this.player = player;
	}

	public void onSaveHistory() {
	}

	public abstract void onEpisodeSelected(int position);

	/** 播放时回调，用于更新UI */
	public void onProgress(int duration, int position) {
	}

	public void onSpeed(long speed) {
	}

	public void onStart() {
	}

	public void onPause() {
	}

	public void onEnd() {
	}

	public void onBufferingStart() {
	}

	public void onBufferingEnd() {
	}

	public void onPlayStart() {
	}

	public void onPrepared() {
	}

	public abstract int getCount();

	public void onPositionSaved() {
	}

	public final int getPosition() {
		return this.player.player != null ? this.player.player.getCurrentPosition() : 0;
	}

	public final boolean isPlaying() {
		if (this.player.player != null)
			try {
				return this.player.player.isPlaying();
			} catch (IllegalStateException exception) {
				exception.printStackTrace();
			}
		return false;
	}
}
