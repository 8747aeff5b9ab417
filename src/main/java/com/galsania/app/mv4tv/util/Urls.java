/*
 * Builds the app's request URLs and local folder paths. Each request URL is the API base followed
 * by a fixed urlparam query, with caller values appended as given and not encoded here. The folder
 * paths are fixed relative strings.
 */
package com.galsania.app.mv4tv.util;

public final class Urls {

    private static String baseUrl = "http://api.example/";

    /**
     * The "config" preferences may point the API (api_base_url) and the playlist service
     * (playlist_url) elsewhere; otherwise the addresses written here are used.
     */
    private static String baseUrl() {
        // Read on every call, so a changed api_base_url applies to the next URL built.
        return Preferences.getInstance().prefs.getString("api_base_url", baseUrl);
    }

    public static String getTypeUrl() {
        return baseUrl() + "?urlparam=together/tv/type";
    }

    public static String getHomeUrl(String version) {
        return baseUrl() + "?urlparam=together/tv/home&id=" + version;
    }

    public static String getSearchUrl(String keywords, int page) {
        return baseUrl() + "?urlparam=search/index/index1&info=" + keywords + "&page=" + page + "&pagecount=40";
    }

    /**
     * The caller's platform, cid, cdn, href and title are sent as p1 to p5 in that order.
     */
    public static String getVideoUrl(String vid, String platform, long cid, String cdn, String href, String title) {
        return baseUrl() + "?urlparam=together/tv/video1&vid=" + vid + "&p1=" + platform + "&p2=" + cid + "&p3=" + cdn + "&p4=" + href + "&p5=" + title;
    }

    public static String getSelectedUrl() {
        return baseUrl() + "?urlparam=together/tv/tvselected";
    }

    public static String getVideoDetailUrl(String id) {
        return baseUrl() + "?urlparam=together/tv/video&id=" + id;
    }

    /**
     * With base B, getListUrl("5", 2) gives B +
     * "?urlparam=together/tv/lists1&type=5&page=2&pagecount=40". page is passed through unchanged.
     */
    public static String getListUrl(String urlid, int page) {
        return baseUrl() + "?urlparam=together/tv/lists1&type=" + urlid + "&page=" + page + "&pagecount=40";
    }

    public static String getKeysUrl() {
        return baseUrl() + "?urlparam=search/index/keys";
    }

    public static String getSrcIdUrl(String vid) {
        return baseUrl() + "?urlparam=together/tv/getsrcid&vid=" + vid;
    }

    public static String getImageCacheDir() {
        return "Acme/MV/ImageCache/";
    }

    /**
     * The video id goes between the configurable prefix and a fixed path suffix.
     */
    public static String getYoukuPlaylistUrl(String vid) {
        return Preferences.getInstance().prefs.getString("playlist_url",
                "http://v.youku.com/player/getPlayList/VideoIDS/") + vid + "/Pf/4/ctype/12/ev/1";
    }

    public static String getTempDir() {
        return "Acme/MV/Temp/";
    }
}
