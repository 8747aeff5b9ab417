/*
 * GridViewPager's saved view state: the ViewPager's own state plus the item position of the
 * current page's first cell, written after the parent state and read back in the same order.
 */
package com.galsania.app.mv4tv.widget.pagegridview;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class SavedState extends View.BaseSavedState {

	int selection;
	public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
	
	SavedState(Parcel in) {
		super(in);
		this.selection = in.readInt();
	}
	
	SavedState(Parcelable superState) {
        super(superState);
    }

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeInt(this.selection);
	}

}
