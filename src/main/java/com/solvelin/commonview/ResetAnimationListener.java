package com.solvelin.commonview;

import android.view.animation.Animation;

/**
 * When the reset animation ends, the layout goes back to pull-down state 1.
 */
class ResetAnimationListener extends PullAnimationListener {
	ResetAnimationListener(PullToRefreshLayout layout) {
		super(layout);
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		super.onAnimationEnd(animation);
        
        // set state back to pull down state
		layout.state = 1;
	}
}
