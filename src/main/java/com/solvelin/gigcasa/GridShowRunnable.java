package com.solvelin.gigcasa;

/**
 * Checks every 300 ms until the grid is visible. Then it schedules the screen tracking 5 s later. It
 * stops for good if the grid view is null.
 */
class GridShowRunnable implements Runnable {
			final GridPageFragment fragment;

			GridShowRunnable(GridPageFragment gridPageFragment) {
				this.fragment = gridPageFragment;
			}

			@Override
			public void run() {
				if (this.fragment.gridView != null) {
					if (!this.fragment.gridView.isShown()) {
						this.fragment.gridView.postDelayed(this, 300L);
					} else {
						this.fragment.gridView.postDelayed(this.fragment.trackRunnable, 5000L);
					}
				}
			}
		}
