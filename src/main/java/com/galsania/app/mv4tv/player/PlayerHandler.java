/*
 * Hides the player's controls when message 0 arrives, which is the message
 * PlayerActivity.scheduleHide posts. Other message codes are ignored.
 */
package com.galsania.app.mv4tv.player;

import android.os.Handler;
import android.os.Message;

final class PlayerHandler extends Handler {
	final PlayerActivity activity;

	PlayerHandler(PlayerActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message message) {
		if (message.what == 0) {
			activity.hideControls();
		}
	}
}
