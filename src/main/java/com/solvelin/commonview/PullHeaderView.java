/*
 * Header panel for the pull-to-refresh layout, holding a hint text and a spinner that are both
 * created in code and placed in the same band. Its height is fixed at construction to 80 dp, and
 * the layout reads it through getLayoutHeight to place and offset the header. As its state
 * changes, the layout toggles the two children with setHintVisible and setLoadingVisible and swaps
 * the text through setHintText.
 */
package com.solvelin.commonview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PullHeaderView extends ViewGroup {
	private TextView hintTextView;
    private ProgressBar loadingBar;
    /**
     * Child ids are hash codes of fixed strings, so every header instance gives its children the
     * same ids.
     */
    private static final int hintTextId = new String("LoadTextView").hashCode();
    private static final int loadingBarId = new String("LoadingBar").hashCode();
    /**
     * Scratch rectangles reused by onLayout for each child, so a layout pass allocates nothing.
     */
    private Rect bounds = new Rect();
    private int headerHeight;
    private Rect gravityRect = new Rect();

	public PullHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		final DisplayMetrics dm = getResources().getDisplayMetrics();
		final int margin = (int) (16 * dm.density); // 16 dp
        final int loadingSize = (int) (48 * dm.density);
        // The height is two margins around the spinner size; at density 2 that is 32 + 32 + 96 =
        // 160 px. It is fixed here and does not follow the measured height.
        headerHeight = margin * 2 + loadingSize;
		hintTextView = new TextView(context);
        hintTextView.setId(hintTextId);
        hintTextView.setGravity(Gravity.CENTER);
        hintTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        hintTextView.setTextColor(Color.BLACK);
        hintTextView.setPadding(margin, margin, margin, margin);
        hintTextView.setVisibility(View.VISIBLE);
        
        
        // The spinner is built with the header's own attributes and the platform's default
        // progress bar style.
        loadingBar = new ProgressBar(context, attrs, android.R.attr.progressBarStyle);
        loadingBar.setId(loadingBarId);
        loadingBar.setPadding(margin, margin, margin, margin);
        loadingBar.setVisibility(View.VISIBLE);
        addView(hintTextView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 
        		ViewGroup.LayoutParams.WRAP_CONTENT)); 
        addView(loadingBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 
        		ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Hides with INVISIBLE rather than GONE, and onLayout still positions the child either way.
	 */
	public void setHintVisible(boolean visible) {
        if (visible) {
        	if (!hintTextView.isShown()) hintTextView.setVisibility(VISIBLE);
        } else {
        	if (hintTextView.isShown()) hintTextView.setVisibility(INVISIBLE);
        }
    }
    
    /**
     * Same rule as setHintVisible, applied to the spinner.
     */
    public void setLoadingVisible(boolean visible) {
        if (visible) {
        	if (!loadingBar.isShown()) loadingBar.setVisibility(VISIBLE);
        } else {
        	if (loadingBar.isShown()) loadingBar.setVisibility(INVISIBLE);
        }
    }
    
    public TextView getHintTextView() {
        return hintTextView;
    }
    
    /**
     * Fixed height from the constructor. PullToRefreshLayout uses it for its layout params, for
     * placing the header above its top edge and as the release threshold.
     */
    public int getLayoutHeight() {
        return headerHeight;
    }
    
    public ProgressBar getLoadingBar() {
        return loadingBar;
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed inside a band as wide as the measured width but only headerHeight
        // tall, whatever the measured height is.
        final int layoutWidth = getMeasuredWidth();
        final int layoutHeight = this.headerHeight;
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = layoutWidth;
        bounds.bottom = layoutHeight;
        for (int i = 0, size = getChildCount(); i < size; i++) {
            final View childView = getChildAt(i);
            final int childWidth = childView.getMeasuredWidth();
            final int childHeight = childView.getMeasuredHeight();
            if (childView.equals(hintTextView)) {
                bounds.left = 0;
                bounds.top = 0;
                bounds.right = layoutWidth;
                bounds.bottom = layoutHeight;
                // Centers the hint's measured size in the whole band.
                Gravity.apply(Gravity.CENTER, childWidth, childHeight, bounds, gravityRect);
                childView.layout(gravityRect.left, gravityRect.top, gravityRect.right, gravityRect.bottom);
            } else if (childView.equals(loadingBar)) {
                // The spinner gets a square of side headerHeight centered horizontally: width 1080
                // and height 160 give left 460 and right 620. The square is passed as both size
                // and bounds, so Gravity.apply returns it unchanged.
                bounds.left = (layoutWidth - this.headerHeight) / 2;
                bounds.right = bounds.left + this.headerHeight;
                bounds.top = 0;
                bounds.bottom = this.headerHeight;
                Gravity.apply(Gravity.CENTER, this.headerHeight, this.headerHeight, bounds, gravityRect);
                childView.layout(gravityRect.left, gravityRect.top, gravityRect.right, gravityRect.bottom);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0, size = getChildCount(); i < size; i++) {
            final View view = getChildAt(i);
            // Each child is forced to exactly the header's inner size, its measured size minus
            // padding.
            view.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight() , MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }
    
    public void setHintText(String text) {
    	hintTextView.setText(text);
    	
    }
}
