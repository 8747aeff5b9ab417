package com.galsania.app.mv4tv.data.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video of the favourite and history grids. Written to a parcel in the order VideoCreator
 * reads it back.
 */
public final class StructVideo implements Parcelable {
	public static final Parcelable.Creator CREATOR = new VideoCreator();

	public String id;
	public String name;
	public String image;
	public String parentId;
	public String partId;
	public String sourceWebsite;
	public String url;
	public String title;
	public String subtitle;
	public String downloadState;
	public String filePath;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(parentId);
		parcel.writeString(partId);
		parcel.writeString(sourceWebsite);
		parcel.writeString(url);
		parcel.writeString(image);
		parcel.writeString(title);
		parcel.writeString(subtitle);
		parcel.writeString(downloadState);
		parcel.writeString(filePath);
	}
}
