/*
 * Default TabColorizer backed by two color arrays that repeat cyclically. The position is taken
 * modulo the array length, so with three colors, position 4 gets the second color.
 */
package com.solvelin.commonview;

/**
 * 默认颜色处理类
 * */
class SimpleTabColorizer implements TabColorizer {
    private int[] indicatorColors;
    private int[] dividerColors;

    @Override
    public final int getIndicatorColor(int position) {
        return indicatorColors[position % indicatorColors.length];
    }

    void setColors(int... colors) {
        this.indicatorColors = colors;
    }

    @Override
    public final int getDividerColor(int position) {
        return dividerColors[position % dividerColors.length];
    }

    void setDividerColors(int... colors) {
        this.dividerColors = colors;
    }
}
