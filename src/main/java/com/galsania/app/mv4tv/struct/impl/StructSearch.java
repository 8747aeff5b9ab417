/*
 * Pages through the search results for a fixed keyword. Each request asks for the page after the
 * items already loaded, and read parses the answer's total and list and appends the list through
 * addPage. A null list adds nothing, but the total is still recorded.
 */
package com.galsania.app.mv4tv.struct.impl;

import com.galsania.app.mv4tv.struct.base.PagedStruct;
import com.galsania.app.mv4tv.util.Urls;

import java.util.List;

/**
 * The videos that match a keyword, a page at a time.
 */
public class StructSearch extends PagedStruct<StructSearch.StructBean.ItemBean> {
	private final String keyword;

	public StructSearch(String keyword) {
		this.keyword = keyword;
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
		return Urls.getSearchUrl(keyword, page);
	}

	@Override
	protected void read(String json) {
		StructBean bean = GSON.fromJson(json, StructBean.class);
		addPage(bean.total, bean.list);
	}
}
