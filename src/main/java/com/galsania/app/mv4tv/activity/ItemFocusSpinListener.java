/*
 * Marks a category item selected while it has focus, records its child index in
 * mainActivity.selectedIndex, and spins the holder's focus view without end.
 */
package com.galsania.app.mv4tv.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

final class ItemFocusSpinListener implements View.OnFocusChangeListener {
	private final MainActivity mainActivity;

	ItemFocusSpinListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		// The tag must be the ItemHolder that the ItemHolder constructor stores.
		ItemHolder holder = (ItemHolder) v.getTag();
		v.setSelected(hasFocus);
		if (hasFocus) {
			mainActivity.selectedIndex = mainActivity.categoryList
					.indexOfChild(v);
			// One animator per focus view is cached in its tag and reused, so a refocus restarts
			// the same 3-second linear full turn instead of building a new one.
			ObjectAnimator animator = (ObjectAnimator) holder.focusView
					.getTag();
			if (animator == null) {
				animator = ObjectAnimator.ofFloat(holder.focusView, "rotation",
						0, 360);
				animator.setInterpolator(new LinearInterpolator());
				animator.setRepeatMode(ValueAnimator.RESTART);
				animator.setRepeatCount(ValueAnimator.INFINITE);
				animator.setDuration(3 * 1000);
				holder.focusView.setTag(animator);
			}
			animator.start();
		} else {
			ObjectAnimator animator = (ObjectAnimator) holder.focusView
					.getTag();
			if (animator != null) {
				animator.cancel();
				// Cancelling leaves the view at whatever angle it reached, so the rotation is set
				// back to zero.
				holder.focusView.setRotation(0);
			}
		}
	}
}
