/*
 * Supplies one ImagePagerFragment per URL in the activity's imageUrls, reading the list live so
 * the count and items follow it. When a page becomes primary, the adapter points the pager at that
 * fragment's ZoomImageView for touch interception. It also records the fragment as the activity's
 * currentFragment, which the menu and saving rely on.
 */
package com.solvelin.imagepager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

class ImagePagerAdapter extends FragmentStatePagerAdapter
{
	final ImagePagerActivity activity;
	
	public ImagePagerAdapter(ImagePagerActivity activity, FragmentManager fragmentManager)
	{
		super(fragmentManager);
		this.activity = activity;
	}

	@Override
	public int getCount()
	{
		return activity.imageUrls.size();
	}

	@Override
	public Fragment getItem(int position)
	{
		String url = activity.imageUrls.get(position);
		return ImagePagerFragment.newInstance(url);
	}
	
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object)
	{
		super.setPrimaryItem(container, position, object);
		
		// Other object types are ignored, which leaves the previous zoom view and current fragment
		// in place.
		if (object instanceof ImagePagerFragment)
		{
			ImagePagerFragment fragment = (ImagePagerFragment) object;
			ZoomImageView view = fragment.getZoomImageView();
			activity.pager.setZoomImageView(view);
			
			if (!object.equals(activity.currentFragment))
			{
				activity.currentFragment = (ImagePagerFragment) object;
			}
		}
	}
}
