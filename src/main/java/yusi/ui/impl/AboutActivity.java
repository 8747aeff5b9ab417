/*
 * Screen that shows the app version, a QR image and about text from the server. onCreate reads the
 * version from the package manager and starts the about request with this activity as its
 * callback. It then renders a QR bitmap 240 pixels across, which onDestroy recycles.
 * onStructResult writes the about text and group numbers into the content view, and the tip text
 * changes when DeviceUtil says the QR image should be hidden.
 */
package yusi.ui.impl;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import yusi.R;
import yusi.struct.base.StructCallbacks;
import yusi.struct.impl.StructAbout;
import yusi.ui.base.BaseActivity;
import yusi.update.UpdateManager;
import yusi.util.BitmapUtil;
import yusi.util.DeviceUtil;

public class AboutActivity extends BaseActivity implements StructCallbacks.Callback {
    /**
     * Request whose reply arrives in onStructResult; its data is read only after a Success status.
     */
    StructAbout aboutStruct = new StructAbout();
    /**
     * Kept so onDestroy can recycle the bitmap once the screen is gone.
     */
    Bitmap qrBitmap;

    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.version)
    TextView mVersion;
    @Bind(R.id.qrcode)
    ImageView swipe;
    @Bind(R.id.about_tip)
    TextView text_tip;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The QR view is removed from layout entirely with GONE, and the same check later rewrites
        // the tip text.
        if(DeviceUtil.shouldHideQrCode()){
            swipe.setVisibility(View.GONE);
        }
        mVersion.setText("当前版本："+getVersionName());
        aboutStruct.setCallback(this);
        aboutStruct.request();
        qrBitmap = BitmapUtil.createQrCode("http://www.feedback.example/?urlparam=tv/back/feedback&ver=" + getString(R.string.app_name) + "3.1.4", 240, 0);
        swipe.setImageBitmap(qrBitmap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (qrBitmap != null) {
            qrBitmap.recycle();
        }
    }

    @OnClick(R.id.update)
    public void onClickUpdate() {
        UpdateManager.checkUpdate(this, false);
    }

    private String getVersionName() {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // If the package lookup throws, the version stays empty, so the label shows only its
        // prefix.
        PackageInfo packInfo = null;
        String version = "";
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }
    @Override
    public void onStructResult(StructCallbacks source, StructCallbacks.Status status, String msg) {
        if (status == StructCallbacks.Status.Success) {
            StructAbout.StructBean details = (StructAbout.StructBean) aboutStruct.getData();
            // The about text is indented with two full-width spaces, and the group lines appended
            // below use the same indent.
            if (details.about != null) {
                content.setText("　　"+details.about);
            }
            // With the QR image hidden, the tip is replaced with an invitation that names group
            // qq1.
            if(DeviceUtil.shouldHideQrCode()){
                text_tip.setText("请加入QQ群"+details.qq1+"给我们反馈\n您的每一句话对我们都非常重要");
            }
            // Each group line is appended only when its number is present, so content gets zero,
            // one or two extra lines.
            if (details.qq1 != null) {
                content.append("\n　　QQ交流群1：" + details.qq1);
            }
            if (details.qq2 != null) {
                content.append("\n　　QQ交流群2：" + details.qq2);
            }

        }
    }
}
