package com.galsania.app.mv4tv.activity;

import android.support.v7.widget.ar;

final class MainRefreshTask extends ar {
	  final MainActivity activity;

	  MainRefreshTask(MainActivity mainactivity) {
		  activity = mainactivity;
	  }

	  @Override
	  public final void a() {
		  // Keeps the main screen's arrows in step each time this callback runs.
		  activity.updateArrows();
	  }

	}
