/*
 * Runs when the clear-favourites confirmation closes and checks which button closed it. On the
 * positive button it wipes the stored favourites, empties the in-memory list and redraws the grid.
 */
package com.galsania.app.mv4tv.activity;

import android.content.DialogInterface;

import com.galsania.app.mv4tv.data.favourite.FavouriteStore;
import com.galsania.app.mv4tv.dialog.ConfirmDialog;

final class FavouriteDismissListener implements DialogInterface.OnDismissListener {
	  final FavouriteClearListener owner;

	  FavouriteDismissListener(FavouriteClearListener favouriteclearlistener) {
		  owner = favouriteclearlistener;
	  }

	  @Override
	  public final void onDismiss(DialogInterface dialoginterface) {
		  ConfirmDialog confirmdialog = (ConfirmDialog)dialoginterface;
		  // Only the positive button clears. Any other way of closing the dialog keeps the favourites.
		  if (confirmdialog.result == DialogInterface.BUTTON_POSITIVE) {
			  FavouriteStore.getInstance(owner.activity).clearAll();
			  // Needs the load task to have set favourites already. The list is emptied in place,
			  // so the adapter, which reads it through the activity, then reports zero items.
			  owner.activity.favourites.videos.clear();
			  FavouriteActivity.refreshGrid(owner.activity);
		  }
	  }

	}
