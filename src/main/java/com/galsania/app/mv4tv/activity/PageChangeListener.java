package com.galsania.app.mv4tv.activity;

import android.support.v4.view.be;

/**
 * On each pager callback, updatePageInfo refreshes the page counter and arrows and may load more.
 */
final class PageChangeListener implements be {
	final BaseGridActivity owner;

	PageChangeListener(BaseGridActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void a() {
		owner.updatePageInfo();
	}
}
