/*
 * Reports a screen view named /grid/cat/ plus catId; ListShowRunnable posts it five seconds after
 * the list is shown.
 */
package com.solvelin.gigcasa;

class ListTrackRunnable implements Runnable {
	final ArticleListFragment listFragment;
	ListTrackRunnable(ArticleListFragment f) {
		listFragment = f;
	}
	@Override
	public void run() {
		GigcasaApplication.getInstance(listFragment.getActivity()).trackScreen(String.format("/grid/cat/%s", listFragment.catId));
	}
}
