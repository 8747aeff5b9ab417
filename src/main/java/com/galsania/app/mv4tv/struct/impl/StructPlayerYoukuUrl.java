package com.galsania.app.mv4tv.struct.impl;

import com.galsania.app.mv4tv.struct.base.StructState;
import com.galsania.app.mv4tv.util.Urls;

/**
 * The stream address of a Youku-style source, from the scene, the source video and its
 * playlist's ip and ep.
 */
public class StructPlayerYoukuUrl extends StructState {
	private String sceneId;
	private String vid;
	private long ip;
	private String ep;
	public String mUrl;

	private static class StructBean {
		String url;
	}

	public void setParameters(String sceneId, String vid, long ip, String ep) {
		this.sceneId = sceneId;
		this.vid = vid;
		this.ip = ip;
		this.ep = ep;
	}

	@Override
	protected String getUrl() {
		return Urls.getVideoUrl(sceneId, "youku", ip, ep, vid, "");
	}

	@Override
	protected void read(String json) {
		mUrl = GSON.fromJson(json, StructBean.class).url;
	}

	@Override
	protected void clear() {
		mUrl = null;
	}

	@Override
	public boolean isEmpty() {
		return mUrl == null;
	}
}
