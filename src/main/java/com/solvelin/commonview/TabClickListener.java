/*
 * Finds the clicked view's index in the owner's tab strip by identity and selects that page in the
 * view pager; other views do nothing.
 */
package com.solvelin.commonview;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final SlidingTabLayout owner;
	TabClickListener(SlidingTabLayout slidingTabLayout) {
		owner = slidingTabLayout;
	}

	@Override
	public void onClick(View view) {
		for (int i = 0; i < owner.tabStrip.getChildCount(); i++) {
		    if (view == owner.tabStrip.getChildAt(i)) {
		        owner.viewPager.setCurrentItem(i);
		        break;
		    }
		}
	}
}
