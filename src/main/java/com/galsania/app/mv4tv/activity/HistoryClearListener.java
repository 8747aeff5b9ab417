/*
 * Shows a confirmation dialog when the clear-history control is clicked. Deleting happens only
 * afterwards, in the dismiss listener attached below, once the dialog closes.
 */
package com.galsania.app.mv4tv.activity;

import android.view.View;

import com.galsania.app.mv4tv.R;
import com.galsania.app.mv4tv.dialog.ConfirmDialog;

final class HistoryClearListener implements View.OnClickListener {
	  final HistoryActivity activity;

	  HistoryClearListener(HistoryActivity historyactivity) {
		  activity = historyactivity;
	  }

	  @Override
	  public final void onClick(View view) {
		  ConfirmDialog confirmdialog = new ConfirmDialog(activity,activity.getString(R.string.tip_clear_history));
		  confirmdialog.setOnDismissListener(new HistoryDismissListener(this));
		  confirmdialog.show();
	  }

	}
