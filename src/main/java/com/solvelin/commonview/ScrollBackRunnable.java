/*
 * Posted 500 ms after a refresh completes; it refreshes the cached content top and animates
 * content and header back to offset 0.
 */
package com.solvelin.commonview;

class ScrollBackRunnable implements Runnable { // scroll back to initial position
	final PullToRefreshLayout owner;
	ScrollBackRunnable(PullToRefreshLayout layout) {
		owner = layout;
	}
	@Override
	public void run() {
	    if (owner.contentView != null) {
	    	owner.contentTop = owner.contentView.getTop();
	    	owner.animateToOffset(owner.contentTop, 0, owner.animationListener);
	    }
	}
}
