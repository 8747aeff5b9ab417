/*
 * When the container gains focus, it passes focus to the last selected category, defaulting to the
 * first; an index past the child count falls back to child 0, and an empty list keeps focus.
 */
package com.galsania.app.mv4tv.activity;

import android.view.View;

final class MainFocusListener implements View.OnFocusChangeListener {
	private final MainActivity mainActivity;

	MainFocusListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			if (mainActivity.selectedIndex == -1) {
				mainActivity.selectedIndex = 0;
			}
			if (mainActivity.selectedIndex < mainActivity.categoryList
					.getChildCount()) {
				mainActivity.categoryList.getChildAt(mainActivity.selectedIndex)
						.requestFocus();
			} else if (mainActivity.categoryList.getChildCount() > 0) {
				mainActivity.categoryList.getChildAt(0).requestFocus();
			}
		}
	}
}
