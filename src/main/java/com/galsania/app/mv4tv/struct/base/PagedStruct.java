package com.galsania.app.mv4tv.struct.base;

import java.util.ArrayList;
import java.util.List;

/**
 * A list fetched in pages of PAGE_SIZE: each request asks for the page after those loaded and
 * appends it.
 */
public abstract class PagedStruct<T> extends StructState {
	public static final int PAGE_SIZE = 40;

	public final List<T> mList = new ArrayList<>();
	private int totalCount;

	/** The address of page number page, counted from 1. */
	protected abstract String getUrl(int page);

	@Override
	protected final String getUrl() {
		return getUrl(mList.size() / PAGE_SIZE + 1);
	}

	/** Appends a page that has arrived; total counts all items. */
	protected final void addPage(int total, List<T> items) {
		if (items != null) {
			mList.addAll(items);
		}
		totalCount = total;
	}

	@Override
	protected final void clear() {
		mList.clear();
		totalCount = 0;
	}

	@Override
	public final boolean isEmpty() {
		return mList.isEmpty();
	}

	public final T getItem(int i) {
		return mList.get(i);
	}

	public final int getCurrentTotalCount() {
		return mList.size();
	}

	public final int getTotalCount() {
		return totalCount;
	}
}
