/*
 * Marks the focused grid cell by showing its focus_view child and enlarging the cell by 7 percent;
 * losing focus hides the child and restores normal scale.
 */
package com.galsania.app.mv4tv.activity;

import android.view.View;

import com.galsania.app.mv4tv.R;

final class GridFocusListener implements View.OnFocusChangeListener {
	final BaseGridAdapter owner;

	GridFocusListener(BaseGridAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		View focusView = view.findViewById(R.id.focus_view);

		focusView.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);

		if (hasFocus) {
			view.animate().scaleX(1.07f).scaleY(1.07f).start();
		} else {
			view.animate().scaleX(1.0f).scaleY(1.0f).start();
		}
	}
}
