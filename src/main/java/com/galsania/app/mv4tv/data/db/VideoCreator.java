/*
 * Rebuilds a StructVideo from a Parcel by reading nine strings in a fixed order, which must match
 * the order they were written. The size fields are not read. newArray supplies arrays typed as
 * StructVideo.
 */
package com.galsania.app.mv4tv.data.db;

import android.os.Parcel;
import android.os.Parcelable;

final class VideoCreator implements Parcelable.Creator {
	VideoCreator() {
	}

	public final Object createFromParcel(Parcel parcel) {
		StructVideo video = new StructVideo();
		video.parentId = parcel.readString();
		video.partId = parcel.readString();
		video.sourceWebsite = parcel.readString();
		video.url = parcel.readString();
		video.image = parcel.readString();
		video.title = parcel.readString();
		video.subtitle = parcel.readString();
		video.downloadState = parcel.readString();
		video.filePath = parcel.readString();
		return video;
	}

	public final Object[] newArray(int size) {
		return new StructVideo[size];
	}
}
