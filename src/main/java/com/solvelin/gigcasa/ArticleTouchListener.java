/*
 * Schedules the back-to-top button check 500 ms after each press and release on the article web
 * view.
 */
package com.solvelin.gigcasa;

import android.view.MotionEvent;
import android.view.View;

class ArticleTouchListener implements View.OnTouchListener
{
	final ArticleFragment fragment;
	
	ArticleTouchListener(ArticleFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK){
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			fragment.webView.postDelayed(new ScrollTopButtonRunnable(this), 500);
			break;
		default:
			break;
		}
		// Returning false leaves the touch to the web view, so scrolling and links still work.
		return false;
	}
}
