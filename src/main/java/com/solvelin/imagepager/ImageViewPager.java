/*
 * A ViewPager that stops intercepting touches while the current page's image is zoomed, so drags
 * pan the image instead of turning the page. ImagePagerAdapter supplies the zoom view each time a
 * page becomes primary.
 */
package com.solvelin.imagepager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ImageViewPager extends ViewPager 
{
	private ZoomImageView zoomImageView;

	public ImageViewPager(Context context) 
	{
		super(context);
	}

	public ImageViewPager(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}
	
	public ZoomImageView getCurrentZoomImage()
	{
		return zoomImageView;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) 
	{		
		// With no zoom view set, or at fitted scale, paging works as in a plain ViewPager.
		if (zoomImageView != null)
		{
			if (zoomImageView.isZoomed()) 
			{			
				return false;
			}
		}
		
		return super.onInterceptTouchEvent(ev);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) 
	{
		return super.onTouchEvent(ev);
	}
	
	public void setZoomImageView(ZoomImageView zoomImageView) 
	{
		this.zoomImageView = zoomImageView;
	}
}
