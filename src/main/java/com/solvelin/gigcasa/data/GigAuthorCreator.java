/*
 * Rebuilds GigAuthorData from a Parcel and allocates typed arrays of it. GigAuthorData.CREATOR
 * holds an instance, and the raw-typed overrides hand off to the typed helpers.
 */
package com.solvelin.gigcasa.data;

import android.os.Parcel;
import android.os.Parcelable;

class GigAuthorCreator implements Parcelable.Creator 
{
	public GigAuthorData createAuthor(Parcel p) 
	{
		return new GigAuthorData(p);
	}

	public GigAuthorData[] newAuthorArray(int size) 
	{
		return new GigAuthorData[size];
	}

	@Override
	public Object createFromParcel(Parcel source) 
	{	
		return createAuthor(source);
	}

	@Override
	public Object[] newArray(int size) 
	{	
		return newAuthorArray(size);
	}
}
