package com.galsania.app.mv4tv.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galsania.app.mv4tv.dialog.CountdownInstallDialog;
import com.galsania.app.mv4tv.struct.impl.StructTypes.ItemBean;

import java.io.File;

final class MainTypeClickListener implements View.OnClickListener {
	private final MainActivity mainActivity;

	MainTypeClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		ItemHolder holder = (ItemHolder) v.getTag();
		// Index 0 is the extra entry MainAdapter puts before the types. Any other index maps to
		// typesStruct.mBeans[index - 1].
		int index = holder.getAdapterPosition();
		if (index == 0) {
			// the first entry launches the companion app, or offers to install it
			Context context = mainActivity;
			// The package counts as present if its data directory exists and it has a launch
			// intent. Otherwise the install dialog is shown.
			Intent launch = context.getPackageManager()
					.getLaunchIntentForPackage("tv.galsania.edu.art");
			if (new File("/data/data/" + "tv.galsania.edu.art").exists() && launch != null) {
				context.startActivity(launch);
			} else {
				new CountdownInstallDialog(context).show();
			}
		} else {
			Intent intent = new Intent(mainActivity, FilterActivity.class);
			ItemBean bean = mainActivity.typesStruct.mBeans[index - 1];
			intent.putExtra("type", bean.id);
			intent.putExtra("title", bean.name);
			mainActivity.startActivity(intent);
		}
	}
}
