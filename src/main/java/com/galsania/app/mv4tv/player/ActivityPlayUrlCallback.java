/*
 * Receives the outcome of resolving a play URL. A resolved URL goes to the controller's player. A
 * failure moves to the next playlist item, or closes the activity when no item is left.
 */
package com.galsania.app.mv4tv.player;

final class ActivityPlayUrlCallback implements PlayUrlCallback {
	final PlayerActivity activity;

	ActivityPlayUrlCallback(PlayerActivity activity) {
		this.activity = activity;
	}

	public final void onUrlResult(Boolean success, String result) {
		if (success && result != null) {
			PlaybackCallback controller = activity.controller;
			if (result != null) {
				controller.player.playUrl(result);
			} else {
				controller.player.playNext();
			}
		} else if (activity.playerCore.hasNext()) {
			activity.playerCore.playNext();
		} else {
			activity.finish();
		}
	}
}
