/*
 * Shows the article's back-to-top button once the scroll offset passes a third of the content
 * height, and hides it otherwise.
 */
package com.solvelin.gigcasa;

import android.view.View;

class ScrollTopButtonRunnable implements Runnable 
{
	final ArticleTouchListener touchListener;
	
	ScrollTopButtonRunnable(ArticleTouchListener listener)
	{
		this.touchListener = listener;
	}

	@Override
	public void run()
	{
		int y = touchListener.fragment.webView.getScrollY();
		int h = touchListener.fragment.webView.getContentHeight();
		// With a content height of 900, y 301 shows the button and y 300 hides it.
		if (y > h / 3)
		{
			touchListener.fragment.topButton.setVisibility(View.VISIBLE);
		}else{
			touchListener.fragment.topButton.setVisibility(View.INVISIBLE);
		}
	}
	
}
