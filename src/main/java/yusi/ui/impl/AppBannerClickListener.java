/*
 * Handles a click on one recommended-app entry, chosen by a fixed index into the app_list of the
 * activity's commendStruct. If the package named by that entry's baoming is installed, it launches
 * that app. Otherwise it shows the entry's progress bar and starts InnerDownloadService with the
 * entry's downurl and appname.
 */
package yusi.ui.impl;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import yusi.service.InnerDownloadService;
import yusi.struct.impl.StructCommendApp;

/**
 * 广告条
 */
class AppBannerClickListener implements View.OnClickListener {
    final MainActivity activity;
    /**
     * Used both as the position in app_list and as the index into activity.itemProgressBars, so it
     * must be valid for both.
     */
    final int index;

    AppBannerClickListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        PackageInfo packageInfo = null;
        try {
            // NameNotFoundException leaves packageInfo null, which sends the click to the download
            // branch.
            packageInfo = activity.getPackageManager().getPackageInfo(((StructCommendApp.StructBean) activity.commendStruct.getBean()).data.app_list.get(index).baoming, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (packageInfo != null) {
            try {
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(((StructCommendApp.StructBean) activity.commendStruct.getBean()).data.app_list.get(index).baoming);
                // Any exception while launching is only printed. This includes a null launch
                // intent for a package with no launcher entry.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (Exception exx) {
                exx.printStackTrace();
            }
        } else {
            // The progress bar's visibility is the only guard against repeats. While it is
            // VISIBLE, further clicks start no second download.
            if (activity.itemProgressBars[index].getVisibility() == View.INVISIBLE) {
                activity.itemProgressBars[index].setVisibility(View.VISIBLE);
                // 开始后台下载
                Intent i = new Intent(activity, InnerDownloadService.class);
                i.putExtra("url", ((StructCommendApp.StructBean) activity.commendStruct.getBean()).data.app_list.get(index).downurl);
                i.putExtra("name", ((StructCommendApp.StructBean) activity.commendStruct.getBean()).data.app_list.get(index).appname);
                activity.startService(i);
            }
        }
    }
}
