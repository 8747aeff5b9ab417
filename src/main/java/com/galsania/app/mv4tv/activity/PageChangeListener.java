/*
 * Refreshes the owner's page counter, arrows and batch loading whenever the grid pager selects a
 * page.
 */
package com.galsania.app.mv4tv.activity;

import android.support.v4.view.ViewPager;

final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final BaseGridActivity owner;

	PageChangeListener(BaseGridActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onPageSelected(int position) {
		owner.updatePageInfo();
	}
}
