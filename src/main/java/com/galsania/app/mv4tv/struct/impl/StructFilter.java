/*
 * Pages through one category's videos. PagedStruct picks the next page number from how many items
 * are loaded, getUrl turns that number into this type's list address, and read parses each answer
 * and appends its list while recording the total.
 */
package com.galsania.app.mv4tv.struct.impl;

import com.galsania.app.mv4tv.struct.base.PagedStruct;
import com.galsania.app.mv4tv.util.Urls;

import java.util.List;

/**
 * The videos of one category, a page at a time.
 */
public class StructFilter extends PagedStruct<StructFilter.StructBean.ItemBean> {
	private final String type;

	public StructFilter(String type) {
		this.type = type;
	}

	public static class StructBean {
		public int total;
		public List<ItemBean> list;

		public static class ItemBean {
			public String id;
			public String video_name;
			public String picture;
		}
	}

	@Override
	protected String getUrl(int page) {
		return Urls.getListUrl(type, page);
	}

	@Override
	protected void read(String json) {
		StructBean bean = GSON.fromJson(json, StructBean.class);
		addPage(bean.total, bean.list);
	}
}
