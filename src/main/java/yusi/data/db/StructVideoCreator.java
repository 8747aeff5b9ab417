/*
 * Rebuilds StructVideo objects from a Parcel for the Parcelable mechanism, passing both creator
 * callbacks to its own helpers.
 */
package yusi.data.db;

import android.os.Parcel;
import android.os.Parcelable;

final class StructVideoCreator implements Parcelable.Creator {
    @Override
    public StructVideo createFromParcel(Parcel parcel) {
        return readVideo(parcel);
    }

    @Override
    public StructVideo[] newArray(int size) {
        return newVideoArray(size);
    }

    /**
     * 将Parcel解析成StructVideo
     */
    public StructVideo readVideo(Parcel parcel) {
        // Parcel values are read by position, so these nine strings must be read in exactly the
        // order they were written. Moving one shifts every later field.
        StructVideo video = new StructVideo();
        video.setType(parcel.readString());
        video.setName(parcel.readString());
        video.setDescription(parcel.readString());
        video.setId(parcel.readString());
        video.setImage(parcel.readString());
        video.setDirector(parcel.readString());
        video.setActor(parcel.readString());
        video.setArea(parcel.readString());
        video.setYear(parcel.readString());
        return video;
    }

    public StructVideo[] newVideoArray(int size){
        return new StructVideo[size];
    }
}
