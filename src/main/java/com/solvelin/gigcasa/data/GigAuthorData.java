/*
 * Holds an article author's id, avatar, name and body as strings and moves them through a Parcel.
 * writeToParcel writes the four fields in the order the Parcel constructor reads them, so the two
 * must change together. CREATOR rebuilds instances through that constructor.
 */
package com.solvelin.gigcasa.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * data class for article author 
 */
public class GigAuthorData implements Parcelable {
	public void setId(String id) {
		this.id = id;
	}

	private String id;
	private String avatar;
	private String name;
	private String body;
	
	public GigAuthorData() {
		
	}

	/**
	 * A field added or reordered here must match writeToParcel, or values shift into the wrong
	 * fields.
	 */
	public GigAuthorData(Parcel in) {
		id = in.readString();
		avatar = in.readString();
		name = in.readString();
		body = in.readString();
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String url) {
		avatar = url;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String description) {
		body = description;
	}

	public static final Parcelable.Creator<GigAuthorData> CREATOR = new GigAuthorCreator();

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// same order as read by GigAuthorData(Parcel)
		dest.writeString(id);
		dest.writeString(avatar);
		dest.writeString(name);
		dest.writeString(body);
	}
}
