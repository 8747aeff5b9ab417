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
		  // Only the positive button does the default back and leaves. Other dismissals stay.
		  if (confirmdialog.result == DialogInterface.BUTTON_POSITIVE)
			  MainActivity.callSuperBackPressed(activity);
	  }

	}
