/*
 * List screen for StructMoremv items that tracks which listed packages are installed and how far
 * their downloads have got. PackageLoadTask fills installedPackages by looking up each item's
 * baoming package off the main thread. The map is then patched by the added and removed events
 * that PackageChangeReceiver creates from package broadcasts. progressByUrl keeps the latest
 * progress per URL from InnerDownloadService events, and every change calls adapter.refresh(null).
 * The activity passes itself to b.a.a.c_2.a().a in onCreate and to its d method in onDestroy.
 */
package yusi.ui.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import yusi.R;
import yusi.listmodel.ListModel;
import yusi.service.InnerDownloadService;
import yusi.struct.impl.StructMoremv;
import yusi.ui.base.BaseListActivity;

public class MoremvActivity extends BaseListActivity {

    StructMoremv struct = new StructMoremv();
    /**
     * Stays null until PackageLoadTask delivers a result, and the package event handlers do
     * nothing until then.
     */
    Map<String, PackageInfo> installedPackages;
    /**
     * Only downloads still below 100 percent have an entry.
     */
    Map<String, Float> progressByUrl = new HashMap<>();
    PackageLoadTask loadTask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moremv;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling with interruption lets loadInstalledPackages stop at its next isCancelled
        // check.
        if(loadTask != null && !loadTask.isCancelled()) {
            loadTask.cancel(true);
        }
        b.a.a.c_2.a().d(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b.a.a.c_2.a().a(this);
    }

    @Override
    public ListModel createListModel() {
        return new MoremvListModel(this);
    }

    public static class PackageChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                // the data is "package:<name>", only the name is looked up
                String packageName = intent.getData() != null ? intent.getData().getSchemeSpecificPart() : null;
                PackageInfo packageInfo = null;
                // If the package cannot be found right after the add broadcast, no event is
                // created.
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    // eat it
                }
                if(packageInfo != null) {
                    b.a.a.c_2.a().e(new PackageAddedEvent(packageName, packageInfo));
                }
            }
            // The two action checks are independent, and an intent can match at most one of them
            // because the actions differ.
            if(intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
                String packageName = intent.getData() != null ? intent.getData().getSchemeSpecificPart() : null;
                // No lookup is made for removals; only the name from the intent data is carried.
                b.a.a.c_2.a().e(new PackageRemovedEvent(packageName));
            }
        }
    }



    public void onEventMainThread(PackageAddedEvent event) {
        if(installedPackages == null) return;
        // The remove before put does not change the result: either way the key ends up mapped to
        // the new PackageInfo.
        if(installedPackages.get(event.packageName) != null) {
            installedPackages.remove(event.packageName);
        }
        installedPackages.put(event.packageName, event.packageInfo);
        adapter.refresh(null);
    }

    public void onEventMainThread(PackageRemovedEvent event) {
        if(installedPackages == null) return;
        installedPackages.remove(event.packageName);
        adapter.refresh(null);
    }

    public void onEventMainThread(InnerDownloadService.DownloadProgressEvent event) {
        // Progress of 100 or more drops the URL from the map; for example, 99.5 is stored and
        // 100.0 removes the entry.
        if(event.progress >= 100f) {
            progressByUrl.remove(event.url);
        } else {
            progressByUrl.put(event.url, event.progress);
        }
        adapter.refresh(null);
    }

    /**
     * Static and package-private, so code in this package can start a download with only a
     * Context; the url and name extras are what InnerDownloadService receives.
     */
    static void startDownload(Context context, String url, String filename) {
        Intent intent = new Intent(context, InnerDownloadService.class);
        intent.putExtra("url", url);
        intent.putExtra("name", filename);
        context.startService(intent);
    }

    public class PackageLoadTask extends AsyncTask<StructMoremv, Void, Map<String, PackageInfo>> {

        @Override
        protected Map<String, PackageInfo> doInBackground(StructMoremv... params) {
            return loadInstalledPackages(params);
        }

        /**
         * Only structs[0] is read, and with no argument the result is null. Items whose package is
         * not installed are left out, so a missing key means not installed.
         */
        protected Map<String, PackageInfo> loadInstalledPackages(StructMoremv... structs) {
            Map<String, PackageInfo> result = new HashMap<>();
            if(structs.length > 0) {
                for(int i = 0; i < structs[0].getCount(); i ++) {
                    try {
                        final StructMoremv.StructBean.ItemBean item = (StructMoremv.StructBean.ItemBean) structs[0].getItem(i);
                        result.put(item.baoming, getPackageManager().getPackageInfo(item.baoming, 0));
                    } catch (PackageManager.NameNotFoundException e) {
                        //eat it
                    }
                    // Checked after each item, so a cancel stops the loop early and returns null
                    // instead of a partial map.
                    if(isCancelled()) {
                        return null;
                    }
                }
            } else {
                return null;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Map<String, PackageInfo> packageInfos) {
            onPackagesLoaded(packageInfos);
        }

        /**
         * Assigns the map, which may be null, and redraws; a cancelled task leaves
         * installedPackages as it was.
         */
        protected void onPackagesLoaded(Map<String, PackageInfo> packageInfos) {
            if(!isCancelled()) {
                installedPackages = packageInfos;
                adapter.refresh(null);
            }
        }
    }

    /**
     * Immutable payload created by PackageChangeReceiver and consumed by
     * onEventMainThread(PackageAddedEvent).
     */
    private static class PackageAddedEvent {
        private final PackageInfo packageInfo;
        private final String packageName;

        private PackageAddedEvent(String packageName, PackageInfo packageInfo) {
            this.packageName = packageName;
            this.packageInfo = packageInfo;
        }
    }

    private static class PackageRemovedEvent {
        private final String packageName;

        private PackageRemovedEvent(String packageName) {
            this.packageName = packageName;
        }
    }


    private static final int MIN_ITEMS = 2;
    private static final int MAX_ITEMS = 4;
}
