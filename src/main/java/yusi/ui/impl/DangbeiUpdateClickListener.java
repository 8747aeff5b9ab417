/*
 * On click, checks whether the market package named below is installed at versionCode 102 or
 * later. If it is, PromoteActivity is opened. If not, the update dialog is shown through
 * DeviceUtil.DialogHelper, passing the same package name, minimum version and
 * activity.dialogCallback.
 */
package yusi.ui.impl;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import yusi.util.DeviceUtil;

// 更新当贝终端
class DangbeiUpdateClickListener implements View.OnClickListener {
    final MainActivity activity;

    DangbeiUpdateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PackageInfo packageInfo = null;
        try {
            // NameNotFoundException leaves packageInfo null, which is treated the same as a
            // version that is too old.
            packageInfo = activity.getPackageManager().getPackageInfo("com.dangbeimarket", 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (packageInfo != null && packageInfo.versionCode >= 102) {
            // 打开当贝市场
            Intent intent = new Intent(activity, PromoteActivity.class);
            activity.startActivity(intent);
        } else {
            // While promoteProgress is visible, the click does nothing, so the dialog cannot be
            // opened twice.
            if (activity.promoteProgress.getVisibility() == View.INVISIBLE) {
                DeviceUtil.DialogHelper.show(activity, "com.dangbeimarket", 102, false, DialogDangbeiUpdate.class, activity.dialogCallback);
            }
        }

    }
}
