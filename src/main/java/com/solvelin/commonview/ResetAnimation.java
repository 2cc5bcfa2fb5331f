package com.solvelin.commonview;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ResetAnimation extends Animation {
	final PullToRefreshLayout owner;

	ResetAnimation(PullToRefreshLayout pullToRefreshLayout) {
		owner = pullToRefreshLayout;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// This is the absolute top for the current frame. For example, start 300, target 160 and
		// interpolatedTime 0.5 give 230.
		int dy = owner.startOffset != owner.targetOffset ? 
				owner.startOffset + (int) ((owner.targetOffset - owner.startOffset) * interpolatedTime) : 0; 
		dy -= owner.contentView.getTop();
		final int contentTop = owner.contentView.getTop();
		// The value is turned into a delta from the current top and is never allowed to place the
		// content above targetOffset.
		dy = contentTop + dy < owner.targetOffset ? owner.targetOffset - contentTop : dy;
		owner.setPullViewOffsetTop(dy); // scroll to target y coordinate
	}
}
