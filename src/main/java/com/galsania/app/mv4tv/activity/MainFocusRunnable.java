/*
 * Moves input focus to the category list when run.
 */
package com.galsania.app.mv4tv.activity;

final class MainFocusRunnable implements Runnable {
	private final MainActivity mainActivity;

	MainFocusRunnable(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void run() {
		mainActivity.categoryList.requestFocus();
	}
}
