/*
 * Holds the five request objects of the URL lookup chain and the ids passed between them. One
 * PlayerDataListener is shared by all five, and it advances the chain and reports the result to
 * the callback. Fields are package-private so the listener and ActivityPlaybackCallback can set
 * ids and start requests.
 */
package com.galsania.app.mv4tv.player;

import com.galsania.app.mv4tv.struct.base.ResultListener;
import com.galsania.app.mv4tv.struct.impl.StructDetail;
import com.galsania.app.mv4tv.struct.impl.StructPlayerVid;
import com.galsania.app.mv4tv.struct.impl.StructPlayerYouku;
import com.galsania.app.mv4tv.struct.impl.StructPlayerYoukuUrl;
import com.galsania.app.mv4tv.struct.impl.StructUrlDirect;

/**
 * 代理数据加载，切换数据等；
 */
public final class PlayerDataSource {

    /**
     * Built in a field initializer with this, before the constructor runs; it is registered on
     * each request only in the constructor.
     */
    private ResultListener listener = new PlayerDataListener(this);

    /**
     * The scene id is set from the detail result and reused by both the direct and the youku URL
     * requests.
     */
    String sceneId;
    String episodeId;
    String vid;

    /** 请求detail数据基类 */
    StructDetail detail = new StructDetail();

    /** 请求视频vid */
    StructPlayerVid playerVid = new StructPlayerVid();

    StructPlayerYouku playerYouku = new StructPlayerYouku();
    StructPlayerYoukuUrl playerYoukuUrl = new StructPlayerYoukuUrl();

    StructUrlDirect urlDirect = new StructUrlDirect();

    PlayUrlCallback callback;

    public PlayerDataSource(PlayUrlCallback callback) {
        this.callback = callback;
        // 监听器
        detail.addOnResultListener(listener);
        playerVid.addOnResultListener(listener);
        playerYouku.addOnResultListener(listener);
        playerYoukuUrl.addOnResultListener(listener);
        urlDirect.addOnResultListener(listener);
    }
}
