/*
 * Fetches a scene's direct stream addresses. getUrl builds the video address with type direct and
 * the vid from setVid, and read parses the answer as a map from name to address.
 */
package com.galsania.app.mv4tv.struct.impl;

import com.galsania.app.mv4tv.struct.base.StructState;
import com.galsania.app.mv4tv.util.Urls;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * The direct stream addresses of a scene, by name (such as a quality).
 */
public class StructUrlDirect extends StructState {
	private String vid;
	public Map<String, String> mUrl;

	public void setVid(String vid) {
		this.vid = vid;
	}

	@Override
	protected String getUrl() {
		return Urls.getVideoUrl(vid, "direct", 0, "", "", "");
	}

	@Override
	protected void read(String json) {
		mUrl = GSON.fromJson(json, new TypeToken<Map<String, String>>() {
		}.getType());
	}

	@Override
	protected void clear() {
		mUrl = null;
	}

	/**
	 * Both a missing map and a map with no entries count as empty.
	 */
	@Override
	public boolean isEmpty() {
		return mUrl == null || mUrl.isEmpty();
	}
}
