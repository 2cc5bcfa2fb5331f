package com.solvelin.commonview;

/**
 * 处理sliding tab中的颜色定义
 */
public interface TabColorizer {  
	/**
	 * 返回position位置tab的指示条颜色
	 * **/
    int getIndicatorColor(int position);

    /**
     * 返回position位置tab后的分割线颜色
     * **/
    int getDividerColor(int position);
}
