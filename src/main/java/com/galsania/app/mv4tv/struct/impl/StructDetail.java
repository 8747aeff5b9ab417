/*
 * Fetches one video's detail from the detail address of the id given to setId, and BeanStruct
 * reads the whole JSON object into a StructBean. setId must run before request, because getUrl
 * reads the id only at that moment.
 */
package com.galsania.app.mv4tv.struct.impl;

import com.galsania.app.mv4tv.struct.base.BeanStruct;
import com.galsania.app.mv4tv.util.Urls;

import java.util.List;
import java.util.Map;

/**
 * One video's detail: its info, its scenes (scene name to the scene's sources) and related
 * videos.
 */
public class StructDetail extends BeanStruct<StructDetail.StructBean> {
	private String id;

	public static class StructBean {
		public InfoBean info;
		/**
		 * Each outer key is a scene name, and its inner map holds that scene's sources, each
		 * ItemBean carrying a source id.
		 */
		public Map<String, Map<String, ItemBean>> scene_to_id;
		public List<RelativeBean> relative;

		public static class InfoBean {
			public String name;
			public String picture;
			public String duration;
			public String score;
		}

		public static class ItemBean {
			public String id;
		}

		public static class RelativeBean {
			public String id;
			public String video_name;
			public String picture;
		}
	}

	public StructDetail() {
		super(StructBean.class);
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	protected String getUrl() {
		return Urls.getVideoDetailUrl(id);
	}
}
