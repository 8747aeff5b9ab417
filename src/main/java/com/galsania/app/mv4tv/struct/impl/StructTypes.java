/*
 * Fetches the category list as a JSON array into mBeans, with one ItemBean per category holding
 * its id, name and picture.
 */
package com.galsania.app.mv4tv.struct.impl;

import com.galsania.app.mv4tv.struct.base.ArrayStruct;
import com.galsania.app.mv4tv.util.Urls;

/**
 * The video categories.
 */
public class StructTypes extends ArrayStruct<StructTypes.ItemBean> {
	public static class ItemBean {
		public String id;
		public String name;
		public String picture;
	}

	public StructTypes() {
		super(ItemBean[].class);
	}

	@Override
	protected String getUrl() {
		return Urls.getTypeUrl();
	}
}
