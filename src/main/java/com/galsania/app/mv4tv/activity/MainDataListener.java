/*
 * Routes results of the main screen's two data structs: a types result reloads the categories, and
 * a home result rebinds the home items.
 */
package com.galsania.app.mv4tv.activity;

import com.galsania.app.mv4tv.struct.base.ResultListener;
import com.galsania.app.mv4tv.struct.base.StructState;

final class MainDataListener extends ResultListener {
	private final MainActivity mainActivity;

	MainDataListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onSuccess(StructState structState) {
		if (structState == mainActivity.typesStruct) {
			mainActivity.loadTypes();
		} else if (structState == mainActivity.homeStruct) {
			mainActivity.bindHomeItems();
		}
	}

	/**
	 * Errors take the same path as successes, so the screen redraws after every load attempt.
	 */
	@Override
	public final void onError(StructState structState) {
		if (structState == mainActivity.typesStruct) {
			mainActivity.loadTypes();
		} else if (structState == mainActivity.homeStruct) {
			mainActivity.bindHomeItems();
		}
	}
}
