/*
 * Refreshes the main screen's arrows on every scroll step of its list. The scroll deltas are
 * ignored, and the activity works out the arrow state itself.
 */
package com.galsania.app.mv4tv.activity;

import android.support.v7.widget.RecyclerView;

final class MainScrollListener extends RecyclerView.OnScrollListener {
	  final MainActivity activity;

	  MainScrollListener(MainActivity mainactivity) {
		  activity = mainactivity;
	  }

	  @Override
	  public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		  activity.updateArrows();
	  }

	}
