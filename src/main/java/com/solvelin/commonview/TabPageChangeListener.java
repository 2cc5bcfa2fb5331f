/*
 * Keeps the owner's tab strip and tab scroll position following the view pager. After its own
 * handling, it passes every pager callback on to the owner's optional listener.
 */
package com.solvelin.commonview;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * View pager page change listener
 * */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Last pager scroll state, read by onPageSelected.
     */
    private int scrollState;
    final SlidingTabLayout owner;
	TabPageChangeListener(SlidingTabLayout slidingTabLayout) {
		owner = slidingTabLayout;
	}

	@Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (owner.viewPagerPageChangeListener != null) owner.viewPagerPageChangeListener.onPageScrollStateChanged(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int tabCount = owner.tabStrip.getChildCount();
        // Positions outside the tab range are ignored, so the strip never looks up a missing tab.
        if (tabCount == 0 || position < 0 || position >= tabCount) {
            return;
        }
        
        owner.tabStrip.setIndicatorPosition(position, positionOffset);
        
        View selectedTitle = owner.tabStrip.getChildAt(position);
        // Scroll past the tab by the swiped fraction of its width: offset 0.5 on a 200 px tab
        // gives 100 px.
        int extraOffset = (selectedTitle != null) ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
        
        owner.scrollToTab(position, extraOffset);
        
        if (owner.viewPagerPageChangeListener != null) owner.viewPagerPageChangeListener.onPageScrolled(position,positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        // During a drag or settle, onPageScrolled already moves the indicator; only a selection
        // that arrives while idle jumps straight to the tab.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
        	owner.tabStrip.setIndicatorPosition(position, 0f);
        	owner.scrollToTab(position, 0);
        }
        if (owner.viewPagerPageChangeListener != null) owner.viewPagerPageChangeListener.onPageSelected(position);
    }
}
