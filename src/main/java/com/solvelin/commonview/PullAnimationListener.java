package com.solvelin.commonview;

import android.view.animation.Animation;

/**
 * Animation listener of a PullToRefreshLayout; subclasses react to the end of an animation.
 */
class PullAnimationListener implements Animation.AnimationListener {
	final PullToRefreshLayout layout;

	PullAnimationListener(PullToRefreshLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
