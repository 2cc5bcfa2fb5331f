package com.solvelin.gigcasa.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * data class for one category; level 1 is the top of the tree
 */
public class GigCatData implements Parcelable {
	private String id;
	private String title;
	private int level;

	public GigCatData() {
	}

	/**
	 * Reads fields in the order writeToParcel writes them.
	 */
	public GigCatData(Parcel in) {
		id = in.readString();
		title = in.readString();
		level = in.readInt();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public static final Parcelable.Creator<GigCatData> CREATOR = new GigCatCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// same order as read by GigCatData(Parcel)
		dest.writeString(id);
		dest.writeString(title);
		dest.writeInt(level);
	}
}
