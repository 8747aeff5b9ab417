/*
 * Posted after PageFragment rebuilds its grid so the chosen cell requests focus once the view's
 * message queue runs it.
 */
package com.galsania.app.mv4tv.widget.pagegridview;

import android.view.View;

final class FocusRunnable implements Runnable {
	final PageFragment fragment;

	private final View view;

	@Override
	public void run() {
		view.requestFocus();
	}

	FocusRunnable(PageFragment fragment, View view) {
		this.fragment = fragment;
		this.view = view;
	}
}
