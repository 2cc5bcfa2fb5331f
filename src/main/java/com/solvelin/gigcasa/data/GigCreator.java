/*
 * Rebuilds GigData objects from a Parcel and allocates typed arrays of them. The raw-typed
 * Parcelable.Creator overrides hand off to the typed helpers.
 */
package com.solvelin.gigcasa.data;

import android.os.Parcel;
import android.os.Parcelable;

class GigCreator implements Parcelable.Creator {
	public GigData createGig(Parcel p) {
		return new GigData(p);
	}

	public GigData[] newGigArray(int size) {
		return new GigData[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createGig(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newGigArray(size);
	}
}
