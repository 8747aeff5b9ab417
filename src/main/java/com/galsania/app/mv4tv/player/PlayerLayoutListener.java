/*
 * Waits for the first global layout of the controls, when the panels have measured heights, then
 * moves the panels off-screen, clears the seek bar's focus and unregisters itself. layoutDone
 * keeps any later callback from hiding the panels again.
 */
package com.galsania.app.mv4tv.player;

import android.view.ViewTreeObserver;

final class PlayerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final PlayerActivity activity;

	PlayerLayoutListener(PlayerActivity activity) {
		this.activity = activity;
	}

	public final void onGlobalLayout() {
		if (!activity.layoutDone) {
			if (activity.controlsView != null) {
				activity.controlsVisible = false;
				activity.seekBar.clearFocus();
				activity.seekBar.setFocusable(false);
				
				activity.topPanel.setTranslationY(-activity.topPanel.getMeasuredHeight());
				activity.bottomPanel.setTranslationY(activity.bottomPanel.getMeasuredHeight());
			}
			
			activity.controlsView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			activity.layoutDone = true;
		}
	}
}
