/*
 * Runs a chain of requests in which each success starts the next one: detail gives a scene id, the
 * scene gives a vid record, and then either the youku request and the youku URL request, or a
 * direct URL request. The chain ends in onUrlResult(true, url). The struct that finished is
 * identified by reference against the owner's fields.
 */
package com.galsania.app.mv4tv.player;

import com.galsania.app.mv4tv.struct.base.ResultListener;
import com.galsania.app.mv4tv.struct.base.StructState;
import com.galsania.app.mv4tv.struct.impl.StructDetail.StructBean.ItemBean;

/**
 * 请求视频URL地址的监听器；
 */
final class PlayerDataListener extends ResultListener {

	final PlayerDataSource owner;

	PlayerDataListener(PlayerDataSource playerDataSource) {
		this.owner = playerDataSource;
	}

	@Override
	public final void onSuccess(StructState state) {
		try {
			if (state == owner.detail) { // 请求场景列表
				// Takes the first value of the first inner map of scene_to_id; an empty map
				// throws, and the catch below reports failure.
				ItemBean item = owner.detail.mBean.scene_to_id.entrySet().iterator().next().getValue()
						.entrySet().iterator().next().getValue();
				owner.sceneId = item.id;
				owner.playerVid.setId(owner.sceneId);
				owner.playerVid.request();
			} else if (state == owner.playerVid) { // 请求vid
				// The type is lower-cased before comparing, so any case of youku matches; a null
				// type throws and is reported as failure.
				if (owner.playerVid.mBean.type.toLowerCase().equals("youku")) {
					owner.vid = owner.playerVid.mBean.src_vid;
					owner.playerYouku.setId(owner.vid);
					owner.playerYouku.request();
				} else {
					// The non-youku path requests by scene id rather than by vid.
					owner.urlDirect.setVid(owner.sceneId);
					owner.urlDirect.request();
				}
			} else if (state == owner.playerYouku) { // 请求youku数据
				owner.playerYoukuUrl.setParameters(owner.sceneId, owner.vid, owner.playerYouku.mBean.ip,
						owner.playerYouku.mBean.ep);
				owner.playerYoukuUrl.request();
			} else if (state == owner.playerYoukuUrl) { // 请求youkuurl数据
				owner.callback.onUrlResult(true, owner.playerYoukuUrl.mUrl);
			} else if (state == owner.urlDirect) {
				// Only the first entry of the URL map is used.
				String url = owner.urlDirect.mUrl.entrySet().iterator().next().getValue();
				owner.callback.onUrlResult(true, url);
			}
		} catch (Exception e) {
			// Any exception in any step ends the chain with a failure and no URL.
			owner.callback.onUrlResult(false, null);
		}
	}

	@Override
	public final void onError(StructState state) {
		owner.callback.onUrlResult(false, null);
	}
}
