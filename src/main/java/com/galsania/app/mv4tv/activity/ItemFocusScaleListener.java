/*
 * Highlights a focused home item by showing its focus_view child and scaling it up, by 5 percent
 * for the item tagged 0 and by 10 percent for the rest; losing focus hides the child and restores
 * scale.
 */
package com.galsania.app.mv4tv.activity;

import android.view.View;

import com.galsania.app.mv4tv.R;

final class ItemFocusScaleListener implements View.OnFocusChangeListener {
	private final MainActivity mainActivity;

	ItemFocusScaleListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		int index = (Integer) v.getTag();
		View focusView = v.findViewById(R.id.focus_view);
		focusView.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
		if (hasFocus) {
			if (index == 0) {
				v.animate().scaleX(1.05f).scaleY(1.05f).start();
			} else {
				v.animate().scaleX(1.1f).scaleY(1.1f).start();
			}
		} else {
			v.animate().scaleX(1.0f).scaleY(1.0f).start();
		}
	}
}
