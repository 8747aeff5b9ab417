/*
 * Shows a confirmation dialog when the clear-favourites control is clicked. Nothing is deleted
 * here; clearing happens later in the dismiss listener attached below, after the user closes the
 * dialog.
 */
package com.galsania.app.mv4tv.activity;

import android.view.View;

import com.galsania.app.mv4tv.R;
import com.galsania.app.mv4tv.dialog.ConfirmDialog;

final class FavouriteClearListener implements View.OnClickListener {
	  final FavouriteActivity activity;

	  FavouriteClearListener(FavouriteActivity favouriteactivity) {
		  activity = favouriteactivity;
	  }

	  @Override
	  public final void onClick(View view) {
		  ConfirmDialog confirmdialog = new ConfirmDialog(activity,activity.getString(R.string.tip_clear_favourite));
		  confirmdialog.setOnDismissListener(new FavouriteDismissListener(this));
		  confirmdialog.show();
	  }

	}
