package com.galsania.app.mv4tv.struct.impl;

import com.galsania.app.mv4tv.struct.base.BeanStruct;
import com.galsania.app.mv4tv.util.Urls;

/**
 * A scene's source: its type (youku, or a direct one) and the source's own video id.
 */
public class StructPlayerVid extends BeanStruct<StructPlayerVid.StructBean> {
	private String id;

	public static class StructBean {
		public String type;
		public String src_vid;
	}

	public StructPlayerVid() {
		super(StructBean.class);
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	protected String getUrl() {
		return Urls.getSrcIdUrl(id);
	}
}
