/*
 * Pauses the player when a broadcast arrives; VideoPlayer registers it for screen-off in
 * surfaceCreated and unregisters it in surfaceDestroyed.
 */
package com.galsania.app.mv4tv.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenOffReceiver extends BroadcastReceiver {

	final VideoPlayer player;

	ScreenOffReceiver(VideoPlayer player) {
		this.player = player;
	}

	public final void onReceive(Context context, Intent intent) {
		this.player.pausePlayback();
	}
}
