/*
 * Stand-in for Umeng's analytics and online-parameter agent, which can't be had here: it has
 * only the members the app calls. Analytics calls change nothing; an online parameter is none
 * unless a test's own call has put one.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class MobclickAgent {
    private static final Map<String, String> configParams = new HashMap<>();

    private MobclickAgent() {
    }

    /** For tests: the online parameter key answers value from now on (null removes it). */
    public static void putConfigParam(String key, String value) {
        if (value == null) {
            configParams.remove(key);
        } else {
            configParams.put(key, value);
        }
    }

    public static String getConfigParams(Context context, String key) {
        return configParams.get(key);
    }

    public static void updateOnlineConfig(Context context) {
    }

    public static void openActivityDurationTrack(boolean track) {
    }

    public static void setCatchUncaughtExceptions(boolean catchExceptions) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
    }
}
