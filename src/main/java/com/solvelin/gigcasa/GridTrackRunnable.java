/*
 * Builds a path from the fragment's catId and passes it to the application instance's trackScreen.
 */
package com.solvelin.gigcasa;

/**
 * Reports the grid screen for one category, e.g. "/grid/cat/12".
 */
class GridTrackRunnable implements Runnable {
			final GridPageFragment fragment;

			GridTrackRunnable(GridPageFragment gridPageFragment) {
				this.fragment = gridPageFragment;
			}

			@Override
			public void run() {
				GigcasaApplication appConfig = GigcasaApplication.getInstance(this.fragment.getActivity());
				// A null catId prints as "null" in the path.
				String gaPath = String.format("/grid/cat/%s", this.fragment.catId);
				appConfig.trackScreen(gaPath);
			}
		}
