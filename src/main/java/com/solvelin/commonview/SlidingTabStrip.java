/*
 * Row of tab title views that draws a thick indicator under the selected tab, a thin bottom border
 * across the full width and short vertical dividers between tabs. setIndicatorPosition stores the
 * selected index and a 0-1 fraction toward the next tab. From these, onDraw slides and blends the
 * indicator between the two tabs. Colors come from a custom TabColorizer when one is set,
 * otherwise from a built-in SimpleTabColorizer whose colors the two color setters replace.
 */
package com.solvelin.commonview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

class SlidingTabStrip extends LinearLayout {
    private final int bottomBorderThickness;
    
    private final Paint bottomBorderPaint;

    private final int selectedIndicatorThickness;
    private final Paint selectedIndicatorPaint;

    private final Paint dividerPaint;
    private final float dividerHeightRatio;

    /**
     * Selected tab index and fraction toward the next tab, set by setIndicatorPosition. onDraw
     * expects the index to name an existing child.
     */
    private int selectedPosition;
    private float selectionOffset;

    private final SimpleTabColorizer defaultColorizer;
    private TabColorizer customizedColorizer;
    
    private final int underlineColor;
    
    SlidingTabStrip(Context context) {
        this(context, null);
    }

    SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // LinearLayout skips onDraw by default; clearing this flag lets the indicator, border and
        // dividers be drawn.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        // Border and divider colors derive from the theme foreground color with reduced alpha.
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
        final int themeForegroundColor = outValue.data;

        underlineColor = withAlpha(themeForegroundColor, (byte) 0x26);
        
        defaultColorizer = new SimpleTabColorizer();
        defaultColorizer.setColors(new int[]{0xFF33B5E5});
        defaultColorizer.setDividerColors(new int[]{withAlpha(themeForegroundColor,
                (byte) 0x20)});
        
        // Thicknesses in px: at density 2 the border is 4 and the indicator 16.
        bottomBorderThickness = (int) (2.0f * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(underlineColor);
        selectedIndicatorThickness = (int) (8.0f * density);
        selectedIndicatorPaint = new Paint();

        dividerHeightRatio = 0.5f;
        dividerPaint = new Paint();
        dividerPaint.setStrokeWidth((int) (density * 1.0f));
    }

    /**
     * 设置透明度
     * **/
    private static int withAlpha(int color, byte alphaValue) {
        // Keeps the red, green and blue of color and replaces only its alpha.
        return Color.argb(alphaValue, Color.red(color), Color.green(color),
                Color.blue(color));
    }

    
    /** 两个颜色值按color1:color2=ratio:(1-ratio) 计算融合色**/
    private static int blendColors(int color1, int color2, float ratio) {
        // ratio weights color1: red values 255 and 0 at ratio 0.25 give 63.75, truncated to 63.
        // Alpha is dropped and the result is opaque.
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        
        return Color.rgb((int) r, (int) g, (int) b);
    }

    void setIndicatorPosition(int position, float positionOffset) {
        selectedPosition = position;
        selectionOffset = positionOffset;
        invalidate();
    }

    void setCustomTabColorizer(TabColorizer customizedColorizer) {
        this.customizedColorizer = customizedColorizer;
        invalidate();
    }

    void setSelectedIndicatorColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customizedColorizer = null;
        // onDraw prefers a custom colorizer, so it is cleared first for these colors to show.
        defaultColorizer.setColors(colors);
        invalidate();
    }

    void setDividerColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customizedColorizer = null;
        defaultColorizer.setDividerColors(colors);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        // The ratio is clamped to 0-1 and multiplied by the height: height 48 and ratio 0.5 give
        // 24 px.
        final int dividerHeightPx = (int) (Math.min(Math.max(0f, dividerHeightRatio), 1f) * height);
        final TabColorizer tabColorizer = customizedColorizer != null ? customizedColorizer : defaultColorizer;

        // Thick colored underline below the current selection
        if (childCount > 0) {
            final View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            // The indicator moves and blends toward the next tab only mid-swipe and only when a
            // next tab exists.
            if (selectionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                final int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // nextColor gets the weight selectionOffset, so the color shifts fully to the
                    // next tab's as the offset nears 1.
                    color = blendColors(nextColor, color, selectionOffset);
                }

                // 两个Tab间有偏移量时，实时计算偏移值
                View nextTitle = getChildAt(selectedPosition + 1);
                // Edges are interpolated linearly: left 0, next left 200 and offset 0.25 give 50.
                left = (int) (selectionOffset * nextTitle.getLeft() +
                        (1.0f - selectionOffset) * left);
                right = (int) (selectionOffset * nextTitle.getRight() +
                        (1.0f - selectionOffset) * right);
            }

            selectedIndicatorPaint.setColor(color);

            canvas.drawRect(left, height - selectedIndicatorThickness, right,
                    height, selectedIndicatorPaint);
        }

        // 绘制底部下划线
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height,
                bottomBorderPaint);

        // 绘制Tab Title间的垂直分割线
        int separatorTop = (height - dividerHeightPx) / 2;
        // Dividers go at the right edge of every tab except the last, centered vertically: height
        // 48 and divider 24 give top 12.
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);
            dividerPaint.setColor(tabColorizer.getDividerColor(i));
            canvas.drawLine(child.getRight(), separatorTop, child.getRight(),
                    separatorTop + dividerHeightPx, dividerPaint);
        }
    }

}
