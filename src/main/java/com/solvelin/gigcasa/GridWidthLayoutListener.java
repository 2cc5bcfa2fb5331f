/*
 * Sizes grid items once the grid view has a width, running only while the adapter has no column
 * count and the view type is 1. It removes the horizontal padding and 8dp of spacing per gap,
 * divides by the column count, and uses two-thirds of that as the item height. Setting the column
 * count afterwards keeps later layouts from repeating the work.
 */
package com.solvelin.gigcasa;

import android.view.ViewTreeObserver;

class GridWidthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
			private final int columnCount;
			final GridPageFragment fragment;

			GridWidthLayoutListener(GridPageFragment gridPageFragment, int columnCount) {
				this.fragment = gridPageFragment;
				this.columnCount = columnCount;
			}

			@Override
			public void onGlobalLayout() {
				if ((this.fragment.adapter.getNumColumns() == 0) && (this.fragment.viewType == 1)) {
					float dpi = this.fragment.getResources().getDisplayMetrics().density;
					int columnSpacing = (int) (8.0F * dpi);
					int gridWidth = this.fragment.gridView.getWidth();
					int availableSpace = gridWidth - this.fragment.gridView.getPaddingLeft() - this.fragment.gridView.getPaddingRight();
					// Example: width 1080px, no padding, density 3, 3 columns. Spacing is 24, so
					// 1080 - 48 = 1032, each item is 344, and the height is 229.
					int columnWidth = availableSpace - columnSpacing * (this.columnCount - 1);
					int itemWidth = (int) ((float) columnWidth / this.columnCount);
					int imageWidth = (int) ((float) itemWidth * 0.6666667F);
					if (this.fragment.adapter != null) {
						this.fragment.adapter.setItemHeight(imageWidth);
					}

					this.fragment.adapter.setNumColumns(this.columnCount);
				}
			}
		}
