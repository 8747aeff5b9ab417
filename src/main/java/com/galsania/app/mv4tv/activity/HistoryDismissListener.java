package com.galsania.app.mv4tv.activity;

import android.content.DialogInterface;

import com.galsania.app.mv4tv.data.history.HistoryStore;
import com.galsania.app.mv4tv.dialog.ConfirmDialog;

/**
 * Runs when the clear-history confirmation closes. On the positive button it wipes the stored
 * history, empties the in-memory group and redraws the grid.
 */
final class HistoryDismissListener implements DialogInterface.OnDismissListener {
	  final HistoryClearListener owner;

	  HistoryDismissListener(HistoryClearListener historyclearlistener) {
		  owner = historyclearlistener;
	  }

	  @Override
	  public final void onDismiss(DialogInterface dialoginterface) {
		  ConfirmDialog confirmdialog = (ConfirmDialog)dialoginterface;
		  // Only the positive button clears. Any other way of closing the dialog keeps the history.
		  if (confirmdialog.result == DialogInterface.BUTTON_POSITIVE) {
			  HistoryStore.getInstance(owner.activity).clearAll();
			  // Needs the load task to have set history already. The list is emptied in place, so
			  // the adapter then reports zero items.
			  owner.activity.history.videos.clear();
			  HistoryActivity.refreshGrid(owner.activity);
		  }
	  }

	}
