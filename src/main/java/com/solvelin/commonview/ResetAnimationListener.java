package com.solvelin.commonview;

import android.view.animation.Animation;

/**
 * When the reset animation ends, the layout goes back to pull-down state 1.
 */
class ResetAnimationListener extends PullAnimationListener {
	final PullToRefreshLayout owner;
	ResetAnimationListener(PullToRefreshLayout layout, PullToRefreshLayout owner) {
		super(layout);
		this.owner = owner;
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		super.onAnimationEnd(animation);
        
        // set state back to pull down state
		owner.state = 1;
	}
}
