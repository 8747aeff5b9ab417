/*
 * Responds to a click on a recommended-app grid cell at a fixed index into commendStruct's
 * app_list. An installed package, looked up by baoming, is opened through its launch intent.
 * Otherwise, the cell's progress bar in activity.itemProgressBars is made visible and
 * InnerDownloadService is started with the entry's download URL and name.
 */
package yusi.ui.impl;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import yusi.service.InnerDownloadService;
import yusi.struct.impl.StructCommendApp;

class AppGridClickListener implements View.OnClickListener {
    final MainActivity activity;
    final int index;

    AppGridClickListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        PackageInfo packageInfo = null;
        try {
            // A lookup failure is swallowed on purpose, because a null packageInfo means "not
            // installed" below.
            packageInfo = activity.getPackageManager().getPackageInfo(((StructCommendApp.StructBean) activity.commendStruct.getBean()).data.app_list.get(index).baoming, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (packageInfo != null) {
            try {
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(((StructCommendApp.StructBean) activity.commendStruct.getBean()).data.app_list.get(index).baoming);
                // NEW_TASK is set on the launch intent. A null intent or a start failure is caught
                // and printed, with no user feedback.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (Exception exx) {
                exx.printStackTrace();
            }
        } else {
            // Only an INVISIBLE bar lets a download start. The bar doubles as the "download in
            // progress" marker for this index.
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
