package com.solvelin.gigcasa;

/**
 * Implemented by whoever reacts when the user picks a category, receiving its two name strings.
 */
public interface CategoryCallback {
	public void onCategoryPicked(String catName, String catFullName);
}
