/*
 * Rebuilds GigArticleData objects from a Parcel and allocates typed arrays of them for Android's
 * Parcelable machinery. The raw-typed overrides hand off to the typed helpers.
 */
package com.solvelin.gigcasa.data;

import android.os.Parcel;
import android.os.Parcelable;

class GigArticleCreator implements Parcelable.Creator {
	public GigArticleData createArticle(Parcel p) {
		return new GigArticleData(p);
	}

	public GigArticleData[] newArticleArray(int size) {
		return new GigArticleData[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createArticle(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newArticleArray(size);
	}
}
