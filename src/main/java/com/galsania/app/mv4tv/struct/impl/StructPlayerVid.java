package com.galsania.app.mv4tv.struct.impl;

import com.galsania.app.mv4tv.struct.base.StructState;
import com.galsania.app.mv4tv.util.Urls;

/**
 * A scene's source: its type (youku, or a direct one) and the source's own video id.
 */
public class StructPlayerVid extends StructState {
	private String id;
	public StructBean mBean;

	public static class StructBean {
		public String type;
		public String src_vid;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	protected String getUrl() {
		return Urls.getSrcIdUrl(id);
	}

	@Override
	protected void read(String json) {
		StructBean bean = GSON.fromJson(json, StructBean.class);
		if (bean == null) {
			throw new IllegalStateException("no answer");
		}
		mBean = bean;
	}

	@Override
	protected void clear() {
		mBean = null;
	}

	@Override
	public boolean isEmpty() {
		return mBean == null;
	}
}
