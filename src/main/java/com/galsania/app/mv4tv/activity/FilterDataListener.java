/*
 * Redraws the filter screen whenever a filter data request ends, on success and on error alike.
 * The result state is not passed on, so render uses whatever the activity holds.
 */
package com.galsania.app.mv4tv.activity;

import com.galsania.app.mv4tv.struct.base.ResultListener;
import com.galsania.app.mv4tv.struct.base.StructState;

final class FilterDataListener extends ResultListener {
	  final FilterActivity activity;

	  FilterDataListener(FilterActivity filteractivity) {
		  super();
		  activity = filteractivity;
	  }

	  @Override
	  public final void onError(StructState structstate) {
		  activity.render();
	  }

	  @Override
	  public final void onSuccess(StructState structstate) {
		  activity.render();
	  }

	}
