/*
 * Carries one history or favourite entry and defines the content URI for each table that
 * MyProvider matches. The fields mirror the columns the two tables share, apart from _id.
 */
package com.galsania.app.mv4tv.data.history;

import android.net.Uri;

public final class HistoryInfo {
	public static final Uri HISTORY_URI = Uri
			.parse("content://com.galsania.app.mv4tv/history_info");
	public static final Uri FAVOURITE_URI = Uri
			.parse("content://com.galsania.app.mv4tv/favourite_info");

	public String parentId;
	public String partId;
	public String parentName;
	public String partName;
	public String image;
	public int lastTime;

	/**
	 * The parameters take parentName before partId, unlike the field order. lastTime starts at 0
	 * until a caller sets it.
	 */
	public HistoryInfo(String parentId, String parentName, String partId,
			String partName, String image) {
		this.parentId = parentId;
		this.partId = partId;
		this.parentName = parentName;
		this.partName = partName;
		this.image = image;
		lastTime = 0;
	}

	@Override
	public String toString() {
		return "historyInfo [parentId=" + parentId + ", parentName="
				+ parentName + ", partId=" + partId
				+ ", lastTime=" + lastTime + "]";
	}
	
}
