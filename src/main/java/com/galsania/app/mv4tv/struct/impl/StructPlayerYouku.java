package com.galsania.app.mv4tv.struct.impl;

import com.galsania.app.mv4tv.struct.base.BeanStruct;
import com.galsania.app.mv4tv.util.Urls;

/**
 * The Youku-style playlist entry of a source video: the ip and ep its stream address needs.
 */
public class StructPlayerYouku extends BeanStruct<StructPlayerYouku.StructBean> {
	private String id;

	public static class StructBean {
		public long ip;
		public String ep;
	}

	public StructPlayerYouku() {
		super(StructBean.class);
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	protected String getUrl() {
		return Urls.getYoukuPlaylistUrl(id);
	}
}
