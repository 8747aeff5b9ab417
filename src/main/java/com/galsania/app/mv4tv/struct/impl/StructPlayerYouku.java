package com.galsania.app.mv4tv.struct.impl;

import com.galsania.app.mv4tv.struct.base.StructState;
import com.galsania.app.mv4tv.util.Urls;

/**
 * The Youku-style playlist entry of a source video: the ip and ep its stream address needs.
 */
public class StructPlayerYouku extends StructState {
	private String id;
	public StructBean mBean;

	public static class StructBean {
		public long ip;
		public String ep;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	protected String getUrl() {
		return Urls.getYoukuPlaylistUrl(id);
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
