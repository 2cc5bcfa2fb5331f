package com.solvelin.gigcasa;

/**
 * Implemented by whoever reacts when the user picks a category, receiving its id and title.
 */
public interface CategoryCallback {
	public void onCategoryPicked(String catId, String title);
}
