/*
 * Receives the title and category id of each newly selected tab.
 */
package com.solvelin.gigcasa;

public interface TabChangeListener {
	public void onTabChanged(String title, String catId);
}
