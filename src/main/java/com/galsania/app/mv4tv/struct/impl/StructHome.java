/*
 * Fetches the home picks as a JSON array into mBeans. The address carries the integer stored under
 * "version" in the preferences, written as text, and 0 when nothing is stored there.
 */
package com.galsania.app.mv4tv.struct.impl;

import com.galsania.app.mv4tv.struct.base.ArrayStruct;
import com.galsania.app.mv4tv.util.Preferences;
import com.galsania.app.mv4tv.util.Urls;

/**
 * The home picks, for the app version stored in the preferences.
 */
public class StructHome extends ArrayStruct<StructHome.ItemBean> {
	public static class ItemBean {
		public String id;
		public String video_name;
		public String picture;
	}

	public StructHome() {
		super(ItemBean[].class);
	}

	@Override
	protected String getUrl() {
		return Urls.getHomeUrl(String.valueOf(Preferences.getInstance().prefs.getInt("version", 0)));
	}
}
