/*
 * Holds one article as ten string fields and carries them across a Parcel: writeToParcel writes
 * the fields in a fixed order, the Parcel constructor reads them back in that order, and CREATOR
 * is the entry Android looks up to rebuild instances.
 */
package com.solvelin.gigcasa.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * data class for one article
 */
public class GigArticleData implements Parcelable {
	/**
	 * Every field stays null until set; a null written to the Parcel reads back as null.
	 */
	private String id;
	private String title;
	private String date;
	private String catId;
	private String catName;
	private String sourceId;
	private String sourceLink;
	private String body;
	private String views;
	private String author;

	public GigArticleData() {
	}

	/**
	 * Reads fields in the order writeToParcel writes them.
	 */
	public GigArticleData(Parcel in) {
		// Adding or moving a field here without the same change in writeToParcel shifts every
		// later field into the wrong slot.
		id = in.readString();
		title = in.readString();
		date = in.readString();
		catId = in.readString();
		catName = in.readString();
		sourceId = in.readString();
		sourceLink = in.readString();
		body = in.readString();
		views = in.readString();
		author = in.readString();
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * The article id, which articleUrlFormat turns into the shared link.
	 */
	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Several getters use other names than their fields: this returns date, and getCategories,
	 * getAuthorId, getSourceUrl, getContent and getAuthorName return catName, sourceId,
	 * sourceLink, body and author.
	 */
	public String getTimestamp() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setCatId(String catId) {
		this.catId = catId;
	}

	public String getCategories() {
		return catName;
	}

	public void setCatName(String catName) {
		this.catName = catName;
	}

	public String getAuthorId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public String getSourceUrl() {
		return sourceLink;
	}

	public void setSourceLink(String sourceLink) {
		this.sourceLink = sourceLink;
	}

	public String getContent() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	/**
	 * catId and views have no getter here; they are read out only through the Parcel.
	 */
	public void setViews(String views) {
		this.views = views;
	}

	public String getAuthorName() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public static final Parcelable.Creator<GigArticleData> CREATOR = new GigArticleCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// same order as read by GigArticleData(Parcel)
		dest.writeString(id);
		dest.writeString(title);
		dest.writeString(date);
		dest.writeString(catId);
		dest.writeString(catName);
		dest.writeString(sourceId);
		dest.writeString(sourceLink);
		dest.writeString(body);
		dest.writeString(views);
		dest.writeString(author);
	}
}
