/*
 * Fetches the hot search keywords as a JSON array, and each element's value field becomes one
 * ItemBean.
 */
package com.galsania.app.mv4tv.struct.impl;

import com.galsania.app.mv4tv.struct.base.ArrayStruct;
import com.galsania.app.mv4tv.util.Urls;

/**
 * The hot search keywords.
 */
public class StructHotKeywords extends ArrayStruct<StructHotKeywords.ItemBean> {
	public static class ItemBean {
		public String value;
	}

	public StructHotKeywords() {
		super(ItemBean[].class);
	}

	@Override
	protected String getUrl() {
		return Urls.getKeysUrl();
	}
}
