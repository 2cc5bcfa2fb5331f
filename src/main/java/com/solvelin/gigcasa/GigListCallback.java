/*
 * Single-method interface that hands an ArrayList of GigCatData to its implementer.
 */
package com.solvelin.gigcasa;

import com.solvelin.gigcasa.data.GigCatData;

import java.util.ArrayList;

public interface GigListCallback {
	public void onGigsLoaded(ArrayList<GigCatData> result);

}
