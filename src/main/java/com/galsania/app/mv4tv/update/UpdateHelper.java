/*
 * Runs an update check whose behaviour depends on the current versionCode's entry in the online
 * parameter UpdateConfig. initUpdate asks the analytics agent to refresh online parameters, and
 * checkUpdate reads the value that agent holds at that moment. checkUpdate then parses the value
 * into a version-to-mode map. It skips the check for mode I; otherwise it starts the update agent
 * with an UpdateCallback carrying that mode.
 */
package com.galsania.app.mv4tv.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.util.HashMap;

/**
 * 更新检测
 */
public class UpdateHelper {
    private static final String TAG = UpdateHelper.class.getName();

    public static void initUpdate(Context context) {
        MobclickAgent.updateOnlineConfig(context);
    }

    // 根据在线参数 UpdateConfig 检测更新
    // 格式：versionCode,mode;versionCode,mode;... 当前版本的 mode 为 I 时不检测更新
    public static void checkUpdate(Context context) {
        String umengconfig = MobclickAgent.getConfigParams(context, "UpdateConfig");
        Log.d(TAG, "update parameter: " + umengconfig);

        UmengUpdateAgent.setDefault();
        // If the package lookup fails, version stays 0, so only an entry keyed 0 can apply.
        int version = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        HashMap<Integer, String> updateConfig = new HashMap<>();
        if (umengconfig != null) {
            String[] configString = umengconfig.split(";");
            for (int i = 0; configString != null && i < configString.length; i++) {
                try {
                    // With "12,I;13,F" the map is {12→I, 13→F}: version 12 skips the check, 13
                    // checks and finishes the Activity on close. A non-numeric key or an entry
                    // with no comma throws and is skipped by the catch. A repeated key keeps its
                    // last mode.
                    String[] config = configString[i].split(",");
                    if (config == null || config[0].isEmpty()) {
                        continue;
                    }
                    updateConfig.put(Integer.valueOf(config[0]), config[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // A version with no entry gives null, so the check runs and the listener never finishes
        // the Activity.
        String mode = updateConfig.get(version);
        if (!"I".equals(mode)) {
            UmengUpdateAgent.setDialogListener(new UpdateCallback(mode, context));
            UmengUpdateAgent.update(context);
        }
    }
}
