/*
 * Supplies a GridViewPager's pages as PageFragments, one per pageRows by pageColumns items, each
 * built from the pager's current settings.
 */
package com.galsania.app.mv4tv.widget.pagegridview;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

final class PageAdapter extends FragmentStatePagerAdapter {
	final GridViewPager pager;

	public final int getCount() {
		// Ceiling division: 17 items at 8 per page give (17 + 7) / 8 = 3 pages; 0 items give 0.
		return (this.pager.adapter.getCount() + this.pager.pageRows * this.pager.pageColumns - 1)/(this.pager.pageRows * this.pager.pageColumns);
	}

	public final Fragment getItem(int i) {
		return PageFragment.newInstance(this.pager, this.pager.adapter, i,
				this.pager.pageColumns, this.pager.pageRows, pager.edgeFocusLock);

	}

	public PageAdapter(GridViewPager pager, FragmentManager fm) {
		super(fm);
		this.pager = pager;
	}
}
