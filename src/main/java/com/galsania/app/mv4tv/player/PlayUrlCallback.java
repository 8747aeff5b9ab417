package com.galsania.app.mv4tv.player;

/**
 * 请求播放视频地址回调接口；
 */
public interface PlayUrlCallback {

	/**
	 * 请求结果
	 * 
	 * @param success
	 *            true表示成功，否则失败;
	 * @param url
	 *            视频URL地址;
	 */
	void onUrlResult(Boolean success, String url);
}
