/*
 * Handles load results on the splash. When one struct succeeds, the main screen opens only if the
 * other already reports isNew and the splash delay has passed. An error on either struct shows a
 * load error toast and finishes the splash without opening the main screen.
 */
package com.galsania.app.mv4tv.activity;

import android.content.Intent;
import android.widget.Toast;

import com.galsania.app.mv4tv.R;
import com.galsania.app.mv4tv.struct.base.ResultListener;
import com.galsania.app.mv4tv.struct.base.StructState;

final class StartDataListener extends ResultListener {
	private final StartActivity startActivity;

	StartDataListener(StartActivity startActivity) {
		this.startActivity = startActivity;
	}

	@Override
	public final void onSuccess(StructState structState) {
		if (structState == startActivity.homeStruct) {
			if (startActivity.typesStruct.isNew() && startActivity.timeUp) {
				startActivity.startActivity(new Intent(startActivity, MainActivity.class));
				startActivity.finish();
			}
		} else if (structState == startActivity.typesStruct) {
			if (startActivity.homeStruct.isNew() && startActivity.timeUp) {
				startActivity.startActivity(new Intent(startActivity, MainActivity.class));
				startActivity.finish();
			}
		}
	}

	@Override
	public final void onError(StructState structState) {
		Toast.makeText(startActivity, R.string.load_error, Toast.LENGTH_SHORT)
				.show();
		startActivity.finish();
	}
}
