/*
 * Opens the main screen and finishes the splash, without checking whether either struct has
 * loaded.
 */
package com.galsania.app.mv4tv.activity;

import android.content.Intent;

final class StartTimeoutRunnable implements Runnable {
	private final StartActivity startActivity;

	StartTimeoutRunnable(StartActivity startActivity) {
		this.startActivity = startActivity;
	}

	@Override
	public final void run() {
		startActivity
				.startActivity(new Intent(startActivity, MainActivity.class));
		startActivity.finish();
	}
}
