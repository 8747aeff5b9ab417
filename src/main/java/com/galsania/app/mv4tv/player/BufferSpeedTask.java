/*
 * Timer task that VideoPlayer runs once a second: it samples the downloaded KB count and posts the
 * change since the previous sample to the handler as message 1, which becomes an onSpeed call.
 */
package com.galsania.app.mv4tv.player;

import android.os.Message;
import android.util.Log;

import java.util.TimerTask;

final class BufferSpeedTask extends TimerTask {

	final VideoPlayer player;

	BufferSpeedTask(VideoPlayer player) {
		this.player = player;
	}

	public final void run() {
		long bytes = player.getDownloadedKb();
		Log.v(VideoPlayer.TAG, "buffering :" + bytes + "bytes");
		// The first sample only primes lastBytes.
		if (player.lastBytes != 0) {
			long dl = (bytes - player.lastBytes) * 1000 / 1000;
			Message msg = Message.obtain(player.handler, 1, dl);
			player.handler.sendMessage(msg);
		}
		player.lastBytes = bytes;
	}
}
