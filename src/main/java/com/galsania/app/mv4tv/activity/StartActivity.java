/*
 * Splash screen that starts loading the types and home data, stores device, version and channel
 * preferences, and shows a splash background for a fixed delay. The main screen opens once the
 * delay has passed and both structs report isNew, whichever comes last. The delayed runnable
 * checks the structs, and the data listener checks the timeUp flag. A load error shows a toast and
 * closes the splash instead.
 */
package com.galsania.app.mv4tv.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.galsania.app.mv4tv.MvApplication;
import com.galsania.app.mv4tv.R;
import com.galsania.app.mv4tv.update.UpdateHelper;
import com.galsania.app.mv4tv.util.MacAddressUtil;
import com.galsania.app.mv4tv.util.Preferences;
import com.galsania.app.mv4tv.util.ViewUtil;
import com.galsania.app.mv4tv.struct.base.ResultListener;
import com.galsania.app.mv4tv.struct.impl.StructHome;
import com.galsania.app.mv4tv.struct.impl.StructTypes;

public class StartActivity extends BaseActivity {
	/**
	 * Two seconds in milliseconds, used by postDelayed.
	 */
	private static int splashDelay = 2 * 1000;

	private View splashView;

	StructTypes typesStruct;
	StructHome homeStruct;

	private ResultListener dataListener = new StartDataListener(
			StartActivity.this);

	private Runnable timeoutRunnable = new StartTimeoutRunnable(
			StartActivity.this);

	/**
	 * Set by the splash runnable and read by the data listener, so data that arrives early waits
	 * for the delay.
	 */
	boolean timeUp = false;

	/**
	 * Left empty so the back key cannot leave the splash.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.umeng.analytics.MobclickAgent.openActivityDurationTrack(false);
		com.umeng.analytics.MobclickAgent.setCatchUncaughtExceptions(true);

		UpdateHelper.initUpdate(StartActivity.this);

		// The MAC address is saved only on first run; later launches keep the stored value.
		String mac = Preferences.getInstance().prefs.getString("mac", null);
		if (mac == null) {
			Preferences.getInstance().prefs.edit().putString("mac", MacAddressUtil.getMacAddress()).commit();
		}
		int version = getVersionCode();
		Preferences.getInstance().prefs.edit().putInt("version", version).commit();
		String channel = getString(R.string.channel);
		Preferences.getInstance().prefs.edit().putString("channel", channel).commit();

		typesStruct = ((MvApplication) getApplication()).getTypesStruct();
		homeStruct = ((MvApplication) getApplication()).getHomeStruct();

		// Both structs share one listener, which tells them apart by identity.
		typesStruct.addOnResultListener(dataListener);
		homeStruct.addOnResultListener(dataListener);

		typesStruct.request();
		homeStruct.request();

		setContentView(R.layout.activity_start);

		splashView = findViewById(R.id.root_view);
		ViewUtil.applyBackground(splashView,
				R.drawable.splash);

		// Posted on the splash view, so it runs on the main thread after the delay.
		splashView.postDelayed(new SplashTimeoutRunnable(StartActivity.this),
				splashDelay);

	}

	@Override
	protected void onDestroy() {
		// The structs outlive the splash, so it stops listening to them.
		typesStruct.removeOnResultListener(dataListener);
		homeStruct.removeOnResultListener(dataListener);
		super.onDestroy();
		ViewUtil.recycleBackground(splashView);
	}

	private int getVersionCode() {
		PackageManager pm = getPackageManager();
		try {
			// On lookup failure 0 is returned and stored as the version.
			return pm.getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return 0;
	}

}
