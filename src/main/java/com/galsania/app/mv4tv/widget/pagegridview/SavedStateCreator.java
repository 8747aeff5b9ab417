/*
 * Parcel factory behind SavedState.CREATOR that rebuilds saved pager state and allocates arrays of
 * it.
 */
package com.galsania.app.mv4tv.widget.pagegridview;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
	
	public final Object createFromParcel(Parcel parcel) {
		return new SavedState(parcel);
	}

	public final Object[] newArray(int size) {
		return new SavedState[size];
	}

}
