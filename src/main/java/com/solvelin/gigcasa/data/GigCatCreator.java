/*
 * Rebuilds GigCatData objects from a Parcel and allocates typed arrays of them. The raw-typed
 * Parcelable.Creator overrides hand off to the typed helpers.
 */
package com.solvelin.gigcasa.data;

import android.os.Parcel;
import android.os.Parcelable;

class GigCatCreator implements Parcelable.Creator 
{
	public GigCatData createCat(Parcel p) {
		return new GigCatData(p);
	}

	public GigCatData[] newCatArray(int size) {
		return new GigCatData[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createCat(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newCatArray(size);
	}
}
