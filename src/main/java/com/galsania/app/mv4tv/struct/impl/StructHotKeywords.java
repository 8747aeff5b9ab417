package com.galsania.app.mv4tv.struct.impl;

import com.galsania.app.mv4tv.struct.base.StructState;
import com.galsania.app.mv4tv.util.Urls;

/**
 * The hot search keywords.
 */
public class StructHotKeywords extends StructState {
	public ItemBean[] mBeans;

	public static class ItemBean {
		public String value;
	}

	@Override
	protected String getUrl() {
		return Urls.getKeysUrl();
	}

	@Override
	protected void read(String json) {
		mBeans = GSON.fromJson(json, ItemBean[].class);
		if (mBeans == null) {
			throw new IllegalStateException("no answer");
		}
	}

	@Override
	protected void clear() {
		mBeans = null;
	}

	@Override
	public boolean isEmpty() {
		return mBeans == null || mBeans.length == 0;
	}
}
