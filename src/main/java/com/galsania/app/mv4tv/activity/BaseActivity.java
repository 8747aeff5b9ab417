package com.galsania.app.mv4tv.activity;

import android.support.v4.app.FragmentActivity;

/**
 * Subclasses must call super.onPause and super.onResume so the paired calls below run with their
 * class name.
 */
public class BaseActivity extends FragmentActivity {

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.g.b(getClass().getName());
		com.umeng.a.g.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.g.a(getClass().getName());
		com.umeng.a.g.b(this);
	}
}
