/*
 * Timer task that posts an empty message 0 to the player's handler, which turns it into a progress
 * update.
 */
package com.galsania.app.mv4tv.player;

import java.util.TimerTask;

final class ProgressTask extends TimerTask {

	final VideoPlayer player;

	ProgressTask(VideoPlayer player) {
		this.player = player;
	}

	public final void run() {
		this.player.handler.sendEmptyMessage(0);
	}
}
