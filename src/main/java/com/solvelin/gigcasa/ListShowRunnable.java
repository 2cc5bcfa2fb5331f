package com.solvelin.gigcasa;

/**
 * Rechecks every 300 ms until the list is shown, then schedules trackRunnable to run 5 seconds
 * later.
 */
class ListShowRunnable implements Runnable {

	final ArticleListFragment listFragment;

	ListShowRunnable(ArticleListFragment f) {
		listFragment = f;
	}

	@Override
	public void run() {
		if (listFragment.listView != null) {
			// wait until the list is shown, then schedule the screen tracking
			if (!listFragment.listView.isShown()) {
				listFragment.listView.postDelayed(this, 300L);
			} else {
				listFragment.listView.postDelayed(listFragment.trackRunnable, 5000L);
			}
		}
	}

}
