package com.galsania.app.mv4tv.activity;

import android.content.DialogInterface;

import com.galsania.app.mv4tv.dialog.ConfirmDialog;

final class MainDismissListener implements DialogInterface.OnDismissListener {
	  final MainActivity activity;

	  MainDismissListener(MainActivity mainactivity) {
		  activity = mainactivity;
	  }

	  @Override
	  public final void onDismiss(DialogInterface dialoginterface) {
		  ConfirmDialog confirmdialog = (ConfirmDialog)dialoginterface;
		  // Data is reloaded only on a result of -1. Other dismissals leave the screen unchanged.
		  if (confirmdialog.result == -1)
			  MainActivity.reloadData(activity);
	  }

	}
