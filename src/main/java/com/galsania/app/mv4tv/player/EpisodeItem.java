package com.galsania.app.mv4tv.player;

import java.io.Serializable;

/**
 * 剧集实体类；
 */
public final class EpisodeItem implements Serializable {

    /**
     * Both fields are public, may be null and are set by no constructor.
     */
    public String id;
    public String title;
}
