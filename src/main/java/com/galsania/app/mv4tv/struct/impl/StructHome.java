package com.galsania.app.mv4tv.struct.impl;

import com.galsania.app.mv4tv.struct.base.StructState;
import com.galsania.app.mv4tv.util.Urls;

import com.galsania.app.mv4tv.util.Preferences;

/**
 * The home picks, for the app version stored in the preferences.
 */
public class StructHome extends StructState {
	public ItemBean[] mBeans;

	public static class ItemBean {
		public String id;
		public String video_name;
		public String picture;
	}

	@Override
	protected String getUrl() {
		return Urls.getHomeUrl(String.valueOf(Preferences.getInstance().prefs.getInt("version", 0)));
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
