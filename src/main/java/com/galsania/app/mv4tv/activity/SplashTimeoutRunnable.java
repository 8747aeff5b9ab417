/*
 * Runs when the splash delay ends: it sets timeUp and, if both structs already report isNew, opens
 * the main screen and closes the splash.
 */
package com.galsania.app.mv4tv.activity;

import android.content.Intent;

final class SplashTimeoutRunnable implements Runnable {
	private final StartActivity startActivity;

	SplashTimeoutRunnable(StartActivity startActivity) {
		this.startActivity = startActivity;
	}

	@Override
	public final void run() {
		startActivity.timeUp = true;
		if (startActivity.homeStruct.isNew()
				&& startActivity.typesStruct.isNew()) {
			startActivity.startActivity(new Intent(startActivity,
					MainActivity.class));
			startActivity.finish();
		}
	}
}
