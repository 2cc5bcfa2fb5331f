/*
 * Holds one list item as seven string fields, carried across a Parcel in a fixed order that
 * writeToParcel and the Parcel constructor share; CREATOR is what Android looks up to rebuild it.
 */
package com.solvelin.gigcasa.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * data class for one list item
 */
public class GigData implements Parcelable {
	/**
	 * Fields stay null until set, and a written null reads back as null.
	 */
	private String id;
	private String title;
	private String summary;
	private String date;
	private String thumb;
	private String views;
	private String author;

	public GigData() {
	}

	/**
	 * Reads fields in the order writeToParcel writes them.
	 */
	public GigData(Parcel in) {
		// A field added here needs the same slot in writeToParcel, or every later value lands in
		// the wrong field.
		id = in.readString();
		title = in.readString();
		summary = in.readString();
		date = in.readString();
		thumb = in.readString();
		views = in.readString();
		author = in.readString();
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

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	/**
	 * views is kept as a string, so no number parsing happens here.
	 */
	public String getViews() {
		return views;
	}

	public void setViews(String views) {
		this.views = views;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public static final Parcelable.Creator<GigData> CREATOR = new GigCreator();

	@Override
	public int describeContents() {
		// 0 means the contents hold no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// same order as read by GigData(Parcel)
		dest.writeString(id);
		dest.writeString(title);
		dest.writeString(summary);
		dest.writeString(date);
		dest.writeString(thumb);
		dest.writeString(views);
		dest.writeString(author);
	}
}
