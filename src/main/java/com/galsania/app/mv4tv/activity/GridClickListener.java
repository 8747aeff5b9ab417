/*
 * Forwards every click on a grid cell to the adapter's onItemClick with the clicked view.
 */
package com.galsania.app.mv4tv.activity;

import android.view.View;

final class GridClickListener implements View.OnClickListener {
	final BaseGridAdapter owner;

	GridClickListener(BaseGridAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.onItemClick(v);
	}
}
