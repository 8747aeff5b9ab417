/*
 * Opens the history, search or favourites screen, depending on which of the main screen's buttons
 * was clicked.
 */
package com.galsania.app.mv4tv.activity;

import android.content.Intent;
import android.view.View;

final class MainClickListener implements View.OnClickListener {
	  final MainActivity activity;

	  MainClickListener(MainActivity mainactivity) {
		  activity = mainactivity;
	  }

	  @Override
	  public final void onClick(View view) {
		  Intent intent;
		  // Views are compared by identity with the activity's button fields; a click on any other
		  // view starts nothing.
		  if (view == activity.historyButton) {
			  intent = new Intent(activity, HistoryActivity.class);
			  activity.startActivity(intent);
		  } else
			  if (view == activity.searchButton) {
				  intent = new Intent(activity, SearchActivity.class);
				  activity.startActivity(intent);
			  } else
				  if (view == activity.favouriteButton) {
					  intent = new Intent(activity, FavouriteActivity.class);
					  activity.startActivity(intent);
				  }
	  }

	}
