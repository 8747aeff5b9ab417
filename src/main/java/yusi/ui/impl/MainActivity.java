/*
 * Home screen activity. The constructor adds two list models, and onCreate starts an update check
 * and OpenService, sets up the speed-up button and the optional promote tile, starts loading
 * commendStruct and asks for storage permissions. When commendStruct reports success,
 * onStructResult inflates up to three recommendation stubs, fills them with app names and download
 * URLs, attaches focus and click listeners and registers a ProgressReceiver. The receiver matches
 * broadcast URLs against itemUrls to drive each tile's progress bar, and onDestroy unregisters it.
 * DeviceUtil.isPromoteEnabled is checked in several places and decides both the button visibility
 * and which stubs get filled.
 */
package yusi.ui.impl;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.ViewStubCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import yusi.R;
import yusi.service.OpenService;
import yusi.struct.base.StructCallbacks;
import yusi.struct.base.StructCallbacks.Result;
import yusi.struct.impl.StructCommendApp;
import yusi.struct.impl.StructHome;
import yusi.ui.base.BaseCategoryActivity;
import yusi.ui.widget.ClockProgress;
import yusi.util.DeviceUtil;
import yusi.update.UpdateManager;

public class MainActivity extends BaseCategoryActivity implements StructCallbacks.Listener {
    @Bind(R.id.mobile) ImageView img_mobile;
    @Bind(R.id.round_progress)
    ClockProgress clockProgress;
    @Bind(R.id.speedup) ImageView speedup;
    @Bind(R.id.tuijian1) ViewStubCompat tuijian1;
    @Bind(R.id.tuijian2) ViewStubCompat tuijian2;
    @Bind(R.id.tuijian3) ViewStubCompat tuijian3;
    @Bind(R.id.dangbei_promote)ViewStubCompat dangbei_promote;

    /**
     * Window in which a second back press really exits; a first press, or one after a longer gap,
     * only shows a toast.
     */
    private static final long BACK_PRESS_INTERVAL_MS = 2000;

    /**
     * Time of the last back press that showed the toast; it starts at 0, so the first press always
     * falls outside the window.
     */
    private long lastBackPressTime;


    StructHome homeStruct = new StructHome();
    StructCommendApp commendStruct = new StructCommendApp();

    View promoteView;
    ProgressBar promoteProgress;

    View itemView1;
    View itemView2;
    View itemView3;
    ProgressBar progress1;
    ProgressBar progress2;
    ProgressBar progress3;
    String url1;
    String url2;
    String url3;

    /**
     * These parallel slot arrays share one index from 0 to 2 and are created in onStructResult
     * only when total_count is positive; while they are null, ProgressReceiver returns early.
     */
    ViewStubCompat[] promoteStubs = null;
    View itemViews[] =null;
    ProgressBar itemProgressBars[] = null;
    String itemUrls[] =null;


    /**
     * This runs before onCreate, so both list models are already added when the base class's
     * onCreate runs; the category model is given R.id.category twice.
     */
    public MainActivity() {
        addListModel(new HomeListModel(MainActivity.this));
        addListModel(new CategoryListModel(MainActivity.this),R.id.category,R.id.category);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UpdateManager.checkUpdate(this,true);

        // dangbei_promote is dereferenced inside initPromoteView, so the bound stub fields must
        // already be set by this point.
        initPromoteView();
        startService(new Intent(this, OpenService.class));
        //加速按钮旋转
        clockProgress.setColor(0x80000000);

        //是否旋转，对应着按钮显示隐藏
        speedup.setVisibility(DeviceUtil.isPromoteEnabled()?View.VISIBLE:View.GONE);
        // With promotion disabled the clock takes no space; with it enabled the clock is
        // INVISIBLE, and onClickSpeedup checks that state before offering the update dialog.
        if (!DeviceUtil.isPromoteEnabled()) {
            clockProgress.setVisibility(View.GONE);

        } else {
            clockProgress.setVisibility(View.INVISIBLE);
        }
        // The listener is added before load, so a result that comes out of load reaches
        // onStructResult.
        commendStruct.addListener(this);
        commendStruct.load();
        //动态获取读写权限
        int permission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permission2 = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Collects only the storage permissions not yet granted. For example, read granted and
        // write denied leaves just WRITE_EXTERNAL_STORAGE, and both granted leaves null, so no
        // request is made.
        String[] PERMISSIONS_STORAGE = null;
        if(permission2 != PackageManager.PERMISSION_GRANTED && permission != PackageManager.PERMISSION_GRANTED){
            PERMISSIONS_STORAGE =new String[]{
                     Manifest.permission.WRITE_EXTERNAL_STORAGE,
                     Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }else if(permission2 != PackageManager.PERMISSION_GRANTED){
            PERMISSIONS_STORAGE =new String[]{
                  Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }else if(permission != PackageManager.PERMISSION_GRANTED){
            PERMISSIONS_STORAGE =new String[]{
                 Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
        }
        if(PERMISSIONS_STORAGE != null){
            // The request is answered asynchronously; onCreate does not wait for the user's
            // choice.
            ActivityCompat.requestPermissions(this,PERMISSIONS_STORAGE,1);
        }
    }

    @OnClick(R.id.history)//收藏历史
    public void onClickHistory(){
        startActivity(new Intent(this, FavorAndHistoryActivity.class));
    }

    @OnClick(R.id.about)//关于
    public void onClickAbout(){
        startActivity(new Intent(this, AboutActivity.class));
    }

    @OnClick(R.id.search)//搜索
    public void onClickSearch() {
        startActivity(new Intent(this, SearchActivity.class));
    }


    @OnClick(R.id.speedup)//加速按钮
    public void onClickSpeedup() {
        // packageInfo stays null when the package is not installed, because NameNotFoundException
        // is swallowed.
        PackageInfo packageInfo = null;

        try {
            PackageManager manager = getPackageManager();
            packageInfo = manager.getPackageInfo("com.tv.shipinjiasu",0);
        } catch (PackageManager.NameNotFoundException e) {
            // eat it
        }
        // A missing package or a version code below 102 leads to the update dialog, but only while
        // clockProgress is INVISIBLE (promotion enabled). Otherwise PromoteActivity is opened.
        if(packageInfo == null || packageInfo.versionCode < 102) {
            if(clockProgress.getVisibility() == View.INVISIBLE)
            DeviceUtil.DialogHelper.showUpdateDialog(MainActivity.this, "com.tv.shipinjiasu", -1, true, DialogShipinjiasuUpdate.class,
                    speedupCallback);
        } else {
            startActivity(new Intent(MainActivity.this,PromoteActivity.class));
        }
    }

//下载加速安装
    DeviceUtil.ProgressListener dialogCallback = new DialogCallback(this);

    /**
     * 手机app下载宣传页面
     */
    @OnClick(R.id.mobile)
    public void onClickMobile(){
        // The layout is inflated with a null parent, so root layout params from the XML are not
        // applied, and a new dialog is built on every click.
        final View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_mobile, null);
        Dialog dialog = new Dialog(this, R.style.processDialog);
        dialog.setCancelable(true);
        dialog.setContentView(contentView);
        dialog.show();
    }


    @Override
    public void onBackPressed() {
        // Example: a toast shown at 10,000 ms and a press at 11,500 ms differ by 1,500, which is
        // not above 2,000, so the activity exits. A press at 12,100 instead shows the toast again
        // and resets the time.
        long now = System.currentTimeMillis();
        if (now - lastBackPressTime > BACK_PRESS_INTERVAL_MS) {
            this.lastBackPressTime = now;
            Toast.makeText(this, R.string.player_press_again, Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Passed as the progress callback of the update dialog that onClickSpeedup opens.
     */
    DeviceUtil.ProgressListener speedupCallback = new DownloadProgressListener(this);


    @Override
    public void onStructResult(StructCallbacks struct, Result code, String msg) {
        // Failures, and results from any struct other than commendStruct, are ignored.
        if (struct == commendStruct && code == Result.Success) {
            // The mobile button is hidden when the bean's mobile value is 0 and shown for any
            // other value.
            img_mobile.setVisibility(commendStruct.getBean().mobile == 0?View.GONE:View.VISIBLE);
            //推荐信息

            if(commendStruct.getBean().total_count>0){
                itemViews = new View[]{itemView2,itemView1,itemView3};
                promoteStubs = new ViewStubCompat[]{tuijian1,tuijian2,tuijian3};
                itemProgressBars = new ProgressBar[]{progress1,progress2,progress3};
                itemUrls = new String[]{url1,url2,url3};
            }
            // There are three layouts. With promotion on and at most 2 apps, or promotion off and
            // at most 3 apps, one tile is filled per app. Otherwise a fixed number of app tiles is
            // filled plus a '更多MV' tile in the next slot. For example, total_count 3 with
            // promotion on skips both conditions: slot 0 gets app 0 and slot 1 the extra tile.
            if (commendStruct.getBean().total_count<=2&&DeviceUtil.isPromoteEnabled()) {
                // The receiver is created and registered at most once, however many results
                // arrive; onDestroy unregisters it.
                if (progressReceiver == null) {
                    progressReceiver = new ProgressReceiver();
                    IntentFilter intentFilter = new IntentFilter("com.jufeng.progress.receiver");
                    MainActivity.this.registerReceiver(progressReceiver, intentFilter);
                }
                // The loop is bounded by the list size, so the stub index and the app index stay
                // equal.
                for(int i=0;i<commendStruct.getBean().data.app_list.size();i++) {
                    itemUrls[i] = commendStruct.getBean().data.app_list.get(i).downurl;
                    // inflate replaces the stub with its layout and returns the new view, which
                    // holds the name text and progress bar looked up below.
                    itemViews[i] = promoteStubs[i].inflate();
                    itemViews[i].setFocusable(true);
                    TextView title = (TextView) itemViews[i].findViewById(R.id.name);
                    itemProgressBars[i] = (ProgressBar) itemViews[i].findViewById(R.id.progress);
                    title.setText(commendStruct.getBean().data.app_list.get(i).appname);
                    itemViews[i].setOnFocusChangeListener(new ProductFocusListener(this));
                    itemViews[i].setOnClickListener(new AppBannerClickListener(this,i));
                }
            }else if(commendStruct.getBean().total_count<=3&&!DeviceUtil.isPromoteEnabled()){
                if (progressReceiver == null) {
                    progressReceiver = new ProgressReceiver();
                    IntentFilter intentFilter = new IntentFilter("com.jufeng.progress.receiver");
                    MainActivity.this.registerReceiver(progressReceiver, intentFilter);
                }
                for(int i=0;i<commendStruct.getBean().data.app_list.size();i++) {
                    itemUrls[i] = commendStruct.getBean().data.app_list.get(i).downurl;
                    itemViews[i] = promoteStubs[i].inflate();
                    itemViews[i].setFocusable(true);
                    TextView title = (TextView) itemViews[i].findViewById(R.id.name);
                    itemProgressBars[i] = (ProgressBar) itemViews[i].findViewById(R.id.progress);
                    title.setText(commendStruct.getBean().data.app_list.get(i).appname);
                    itemViews[i].setOnFocusChangeListener(new TabFocusListener(this));
                    itemViews[i].setOnClickListener(new AppCardClickListener(this,i));
                }
            }else{
                if (progressReceiver == null) {
                    progressReceiver = new ProgressReceiver();
                    IntentFilter intentFilter = new IntentFilter("com.jufeng.progress.receiver");
                    MainActivity.this.registerReceiver(progressReceiver, intentFilter);
                }
                if(DeviceUtil.isPromoteEnabled()){
                    // Only slot 0 gets an app here, so app_list must hold at least one entry.
                    for(int i=0;i<1;i++) {
                        itemUrls[i] = commendStruct.getBean().data.app_list.get(i).downurl;
                        itemViews[i] = promoteStubs[i].inflate();
                        itemViews[i].setFocusable(true);
                        TextView title = (TextView) itemViews[i].findViewById(R.id.name);
                        itemProgressBars[i] = (ProgressBar) itemViews[i].findViewById(R.id.progress);
                        title.setText(commendStruct.getBean().data.app_list.get(i).appname);
                        itemViews[i].setOnFocusChangeListener(new AppFocusListener(this));
                        itemViews[i].setOnClickListener(new AppListClickListener(this,i));
                    }
                    // This extra tile sets no itemUrls or itemProgressBars entry; it only gets a
                    // fixed title and its own listeners.
                    itemViews[1] = promoteStubs[1].inflate();
                    itemViews[1].setFocusable(true);
                    ((TextView)itemViews[1].findViewById(R.id.name)).setText("更多MV");
                    itemViews[1].setOnFocusChangeListener(new HomeFocusListener(this));
                    itemViews[1].setOnClickListener(new OpenMoreClickListener(this));
                }else{
                    // Slots 0 and 1 get apps, so app_list must hold at least two entries; slot 2
                    // becomes the extra tile.
                    for(int i=0;i<2;i++) {
                        itemUrls[i] = commendStruct.getBean().data.app_list.get(i).downurl;
                        itemViews[i] = promoteStubs[i].inflate();
                        itemViews[i].setFocusable(true);
                        TextView title = (TextView) itemViews[i].findViewById(R.id.name);
                        itemProgressBars[i] = (ProgressBar) itemViews[i].findViewById(R.id.progress);
                        title.setText(commendStruct.getBean().data.app_list.get(i).appname);
                        itemViews[i].setOnFocusChangeListener(new TopFocusListener(this));
                        itemViews[i].setOnClickListener(new AppGridClickListener(this,i));
                    }
                    itemViews[2] = promoteStubs[2].inflate();
                    itemViews[2].setFocusable(true);
                    ((TextView)itemViews[2].findViewById(R.id.name)).setText("更多MV");
                    itemViews[2].setOnFocusChangeListener(new ScrollFocusListener(this));
                    itemViews[2].setOnClickListener(new OpenMoreGridClickListener(this));
                }
            }
        }
    }

    /**
     * 数据宣传页面
     */
    public void initPromoteView(){
        // With promotion disabled the dangbei_promote stub is left uninflated and promoteView
        // stays null.
        if(DeviceUtil.isPromoteEnabled()) {
            promoteView = dangbei_promote.inflate();
            TextView title = (TextView) promoteView.findViewById(R.id.name);
            title.setText("装机必备");
            promoteProgress = (ProgressBar) promoteView.findViewById(R.id.progress);
            promoteView.setFocusable(true);
            promoteView.setOnFocusChangeListener(new PromoteFocusListener(this));
            promoteView.setOnClickListener(new DangbeiUpdateClickListener(this));
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard is needed because the receiver is created only in onStructResult and may never
        // have been registered; nulling it prevents a second unregister.
        if (progressReceiver != null) {
            MainActivity.this.unregisterReceiver(progressReceiver);
            progressReceiver = null;
        }
    }
    //下载进度
    public class ProgressReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // url is trimmed below without a null check, so broadcasts on this action are expected
            // to carry it; a missing progress reads as 0.
            String url = intent.getStringExtra("url");
            float progress = intent.getFloatExtra("progress", 0f);
            // With no apps recommended the slots were never made, and there is nothing to update.
            if (itemProgressBars == null) {
                return;
            }

            // Each slot updates only when its bar exists and is visible and its URL equals the
            // broadcast URL after trimming. For example, progress 42.7 sets 42 and keeps the bar
            // visible; 100 sets 100 and hides the bar, so the visibility check ignores later
            // broadcasts for that slot.
            if(itemProgressBars[0]!=null&&itemProgressBars[0].getVisibility()==View.VISIBLE) {
                if (itemUrls[0].trim().equals(url.trim())) {
                    itemProgressBars[0].setProgress((int) progress);
                    itemProgressBars[0].setVisibility(progress < 100 ? View.VISIBLE : View.INVISIBLE);
                }
            }
            if(itemProgressBars[1]!=null&&itemProgressBars[1].getVisibility()==View.VISIBLE) {
                if (itemUrls[1].trim().equals(url.trim())) {
                    itemProgressBars[1].setProgress((int) progress);
                    itemProgressBars[1].setVisibility(progress < 100 ? View.VISIBLE : View.INVISIBLE);
                }
            }
            if(itemProgressBars[2]!=null&&itemProgressBars[2].getVisibility()==View.VISIBLE) {
                if (itemUrls[2].trim().equals(url.trim())) {
                    itemProgressBars[2].setProgress((int) progress);
                    itemProgressBars[2].setVisibility(progress < 100 ? View.VISIBLE : View.INVISIBLE);
                }
            }
        }
    }


    /**
     * Created and registered lazily in onStructResult; null means nothing is registered.
     */
    ProgressReceiver progressReceiver = null;
}
