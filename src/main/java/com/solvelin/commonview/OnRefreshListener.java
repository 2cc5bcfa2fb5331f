/*
 * Callback that PullToRefreshLayout fires when a pull is released past the header height.
 */
package com.solvelin.commonview;

public interface OnRefreshListener {
	public void onRefresh();
}
