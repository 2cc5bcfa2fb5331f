/*
 * Pull-to-refresh container that wraps one content child and places a PullHeaderView just above
 * its own top edge, hidden until the content is dragged down. Touch events are intercepted only
 * while the content cannot scroll up and no refresh is running. onTouchEvent then moves content
 * and header together with growing resistance and drives the state field through pull-down (1),
 * release (2), refreshing (3) and complete (4). A release in state 2 fires the OnRefreshListener,
 * and the caller then calls onRefreshComplete, which shows the completion hint and after 500 ms
 * posts ScrollBackRunnable to animate both views back.
 */
package com.solvelin.commonview;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;

public class PullToRefreshLayout extends ViewGroup {
    /**
     * The header id is a string hash code, so onAttachedToWindow can find the header again by id.
     */
    private static final int HEADER_VIEW_ID = new String("PullLayout").hashCode();
	private PullHeaderView headerView;
    private String pullDownHint = "Pull down to refresh";
    private String releaseHint = "Release to refresh immediately";
    private String refreshCompleteHint = "Refresh complete";
	/**
	 * The first child that is not the header, chosen lazily by ensureContentView; it is
	 * package-visible so that ResetAnimation and ScrollBackRunnable can read it.
	 */
	View contentView;
    private int touchSlop;
    private float downY;
    private float lastY;
    /**
     * Cached top of the content view, refreshed on every setPullViewOffsetTop. onLayout places the
     * content here, so a relayout keeps the pulled position.
     */
    int contentTop;
    int state; // 1 pull down state
               // 2 released state
               // 3 refreshing state
               // 4 refresh complete state
    private float dragDistance;

    private int headerHeight;
    /**
     * True until ensureContentView first runs. Until then onLayout always lays out the header;
     * afterwards it does so only when the size changed.
     */
    private boolean headerLayoutPending = true;
    private Animation resetAnimation = new ResetAnimation(this);
    /**
     * The decelerate interpolator eases scroll-back animations, and the accelerate one (factor 5)
     * shapes the drag resistance in onTouchEvent.
     */
    private DecelerateInterpolator decelerateInterpolator;
    private AccelerateInterpolator accelerateInterpolator;
    private Runnable scrollBackRunnable = new ScrollBackRunnable(this);
    /**
     * Start and end content tops for ResetAnimation, which reads them on each frame.
     */
    int startOffset;
    int targetOffset;
    private OnRefreshListener refreshListener;
    private MotionEvent lastDownEvent;
    /**
     * Cap on the finger distance used for resistance: four header heights, so a 160 px header
     * gives 640 px.
     */
    private int maxDragDistance;
    PullAnimationListener animationListener = new ResetAnimationListener(this);
    
    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        
        ViewConfiguration cfg = ViewConfiguration.get(ctx);
        touchSlop = cfg.getScaledTouchSlop();
        
        headerView = new PullHeaderView(ctx, attrs); 
        // Added in the constructor, so the header is at index 0 before any XML children are
        // inflated into the layout.
        headerView.setId(HEADER_VIEW_ID);
        headerView.setBackgroundColor(Color.WHITE);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
        		headerView.getLayoutHeight());
        headerView.setLayoutParams(lp);
        addView(headerView);
        
        // The overridden setBackgroundColor also paints the header white.
        setBackgroundColor(Color.WHITE);
        
        headerHeight = headerView.getLayoutHeight();
        maxDragDistance = headerHeight * 4;
        state = 1;
        
        decelerateInterpolator = new DecelerateInterpolator(2);
        accelerateInterpolator = new AccelerateInterpolator(5);
        targetOffset = 0;
    }
    
    /**
     * offset content and header, never moving the content above the top
     * @param ofs distance to offset
     */
    private void offsetBy(int ofs) {
        final int top = contentView.getTop();
        // Clamp so the content stops at top 0 at the highest: top 30 and ofs -50 give ofs -30.
        if (top + ofs <= 0) {
            ofs = -top;
        }
        setPullViewOffsetTop(ofs);
    }

    /**
     * update view height from startOffset to targetOffset
     * @param start start offset value
     * @param target target offset value
     * @param listener not used
     */
    final void animateToOffset(int start, int target, PullAnimationListener listener) {
        // ResetAnimation reads these two fields each frame and moves content and header to the
        // interpolated top, never above the target.
        startOffset = start;
        targetOffset = target;
        resetAnimation.reset();
        resetAnimation.setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
        resetAnimation.setInterpolator(decelerateInterpolator);
        // The animation runs on the content view, and each frame offsets content and header
        // through setPullViewOffsetTop.
        contentView.startAnimation(resetAnimation);
    }
    
    /**
     * update current state and related UI hint text
     * @param pullingDown　user pull down state
     * @param pullReleased　user pulled far enough to release
     */
    private void updateState(boolean pullingDown, boolean pullReleased) {
        // While refreshing, drag updates only keep the spinner shown and never change the state or
        // the hint.
        if (state == 3) { // refresh state
            headerView.setLoadingVisible(true);
            return;
        }
        
        headerView.setLoadingVisible(false);
        // Hint text is set only on a transition, so repeated MOVE events don't reset it. From
        // state 4, a pull-down goes back to state 1.
        if (pullingDown) {
            if (state != 1) {
                state = 1;
                // update hint text
                headerView.setHintText(pullDownHint);
            }
        } else if (pullReleased) {
            if (state != 2) {
                state = 2;
                // update hint text
                headerView.setHintText(releaseHint);
            }
        }
    }
    
    /**
     * refresh pulled down view content scroll position
     * @param offsetTop how many distances to scroll
     */
    final void setPullViewOffsetTop(int offsetTop) {
        // Offsets are relative: both views shift by the same amount, which keeps the header's
        // bottom on the content's top.
        contentView.offsetTopAndBottom(offsetTop);
        // headerView is null between detach and the next attach.
        if (headerView != null) {
        	headerView.offsetTopAndBottom(offsetTop);
        }
        contentTop = contentView.getTop();
    }
    
    /**
     * called after refresh complete 
     * */
    public void onRefreshComplete() {
        // Stops any running animation toward the header height before the completion hint is
        // shown.
        contentView.clearAnimation();
        state = 4;
        headerView.setLoadingVisible(false);
        headerView.setHintVisible(true);
        headerView.setHintText(refreshCompleteHint);
        // After 500 ms ScrollBackRunnable animates content and header back to top 0;
        // onDetachedFromWindow cancels it if it is still pending.
        postDelayed(scrollBackRunnable, 500);
    }
    
    /**
     * @return whether the content view can still scroll up
     */
    public boolean canChildScrollUp() {
        // Before API 14 the check is done by hand. An AbsListView counts as scrolled when its
        // first visible item is past position 0 or its first child's top lies above the top
        // padding, and an empty list counts as not scrolled. Other views use scrollY.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        	if (contentView instanceof AbsListView) {
        		final AbsListView absListView = (AbsListView) contentView;
        		return absListView.getChildCount() > 0
        				? absListView.getFirstVisiblePosition() > 0 
        						|| absListView.getChildAt(0)
        							.getTop() < absListView.getPaddingTop()
        							: false;
        					
        	} else {
        		return contentView.getScrollY() > 0;
        	}
        } else {
        	// Direction -1 asks whether the view can scroll toward its top.
        	return ViewCompat.canScrollVertically(contentView, -1);
        }
    }
    
    /**
     * find the contentView and adjust related attributes
     * **/
    public void ensureContentView() {
        // Expects at least one child besides the header. The content view is chosen once and then
        // kept.
        final int count = getChildCount();
        if (contentView == null && count > 0) {
        	for (int i = 0; i < count; i++) {
        		final View childView = getChildAt(i);
        		if (!childView.equals(headerView)) { // contentView is other view than headerView
                    contentView = childView;
                    break;
                }
        	}
            // targetOffset starts at the content's resting top plus the top padding.
            targetOffset = contentView.getTop() + getPaddingTop();
        }
        
        // While the content sits less than one header height down in the pull-down state, the
        // header shows the pull-down hint and no spinner.
        if (contentView.getTop() < headerHeight) {
            if (state == 1) {
            	headerView.setLoadingVisible(false);
                headerView.setHintVisible(true);
                headerView.setHintText(pullDownHint);
            }
        }
        headerLayoutPending = false;
    }
    
    @Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The header is still a child after a detach, which only dropped this reference.
		headerView = (PullHeaderView) findViewById(HEADER_VIEW_ID);
	}

    @Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Drops a pending scroll-back so it cannot run after detach.
		removeCallbacks(scrollBackRunnable);
		headerView = null;
	}

	@Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Runs on every intercept, so the content view is known before the checks below use it.
        ensureContentView();
        boolean interceptEvent = false;
        // Pulls start only when the content is at its top and no refresh is running. onTouchEvent
        // returns true once a MOVE passes the touch slop, which takes the gesture from the child.
        // DOWN returns false, so the child still receives it.
        if (!canChildScrollUp()) {
        	if (state != 3) {
        		interceptEvent = onTouchEvent(ev);
        	}
        }
        if (!interceptEvent) {
        	interceptEvent = super.onInterceptTouchEvent(ev);
        }
        return interceptEvent;
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int fmWidth = getMeasuredWidth();
        final int fmHeight = getMeasuredHeight();
        final int childCount = getChildCount();
        for(int i = 0; i < childCount; i++) {
            final View childView = getChildAt(i);
            if (childView.equals(headerView)) { // layout header area
                // The header sits above the top edge, from -headerHeight to 0, and comes into view
                // only through offsets.
                final int headerTop = 0 - headerView.getLayoutHeight();
                final int headerLeft = getPaddingLeft();
                final int headerRight = fmWidth + headerLeft;
                // Laying out the header only on a size change or before first setup keeps its drag
                // offset through ordinary layout passes.
                if (changed || headerLayoutPending) {
                    childView.layout(headerLeft, headerTop, headerRight, 0);
                }
            } else {  // layout content area
                final int contentLeft = getPaddingLeft();
                // Content is placed at the cached top, so it keeps its pulled position during
                // relayout.
                final int contentTop = this.contentTop + getPaddingTop();
                childView.layout(contentLeft, contentTop, 
                        fmWidth - getPaddingLeft() - getPaddingRight() + contentLeft,
                        fmHeight - getPaddingTop() - getPaddingBottom() + contentTop);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0, count=getChildCount(); i < count; i++) {
            // Every child, the header included, is measured with the layout's own specs.
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = false;
        switch(ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // A copy of the DOWN event is kept so that each MOVE can measure its total distance
            // from the press. It is recycled on UP or CANCEL.
            lastDownEvent = MotionEvent.obtain(ev);
            downY = ev.getY();
            lastY = downY;
            dragDistance = contentTop;
            break;
            
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL: {
            if (state == 2) { // released state
                // When pulled past the header, the content animates back to exactly one header
                // height, so the spinner stays visible while refreshing.
                if (contentTop > headerHeight) {
                    animateToOffset(contentTop, headerHeight, null);
                }
                // The listener fires once per release; without a listener the state stays 2.
                if (refreshListener != null && state != 3) {
                	refreshListener.onRefresh();
                    state = 3;
                }
                headerView.setLoadingVisible(true);
                headerView.setHintVisible(false);
                
            } else if (state == 1) { // pull down state
                if (contentTop > 0) {
                    // Not pulled far enough, so the content animates back to the top padding.
                    animateToOffset(contentTop, getPaddingTop(), null);
                }
                headerView.setLoadingVisible(false);
                headerView.setHintVisible(true);
                updateState(true, false);
            }
            if (lastDownEvent != null) {
                lastDownEvent.recycle();
                lastDownEvent = null;
            }
            
            break;
        }
        case MotionEvent.ACTION_MOVE: {
            final float y = ev.getY();
            // downDistance is measured from the press point, and dy only from the previous MOVE.
            float downDistance = lastDownEvent == null ? 0 : y - lastDownEvent.getY();
            float dy = y - lastY;
            if (downDistance > maxDragDistance) {
            	downDistance = maxDragDistance;
            }
            // The content moves once the finger is past the touch slop, or at any distance if the
            // content is already pulled down.
            if (downDistance > touchSlop || contentTop > 0) {
                // AccelerateInterpolator(5) computes t to the 10th power, so resistance grows
                // late. At half the cap the factor is about 0.999; at the cap it is 0 and the
                // content stops following.
                float factor = 1 - accelerateInterpolator.getInterpolation(downDistance / maxDragDistance);

                if (dy >= 0) {
                    // Downward moves are also halved, so a 20 px finger move near the start moves
                    // the content about 10 px. Upward moves are not halved.
                    dy *= factor * 0.5f;
                } else {
                    dy *= factor;
                }
                
                int delta = (int)dy;
                // Re-align the header's bottom with the content top before shifting both by the
                // same delta.
                int deltaHeaderTop = contentView.getTop() - headerView.getBottom();
                headerView.offsetTopAndBottom(deltaHeaderTop);

                dragDistance = dy;
                offsetBy(delta);
                // The header bottom equals the content top, so the release state begins once the
                // content is more than one header height down.
                if (headerView.getBottom() > headerHeight) {
                    updateState(false, true);
                } else {
                    updateState(true, false);
                }
                handled = true;
            } else {
                // Below the slop the event is left to the child, and the pull-down hint stays.
                handled = false;
                updateState(true, false);
            }
            
            invalidate();
            lastY = y;
            break;
        }
        }
        return handled;
    }
    
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        // Keeps the header's background matching the layout's; headerView is null after detach.
        if (headerView != null) {
            headerView.setBackgroundColor(color);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * set pull and update text
     * @param arrayId an string array contains three element : pull hint | release hint | complete
     */
    public void setPullDownText(int arrayId) {
        String[] texts = getResources().getStringArray(arrayId);
        // An array without exactly three entries is ignored, and the current hints remain.
        if (texts.length == 3) {
            pullDownHint = texts[0];
            releaseHint = texts[1];
            refreshCompleteHint = texts[2];
        }
    }
}
