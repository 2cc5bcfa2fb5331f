package com.solvelin.imagepager;

/** Reads the pager's current page for tests in other packages. */
public final class ImagePagerSupport {
	public static boolean loaded(ImagePagerActivity activity) {
		return activity.currentFragment != null && activity.currentFragment.getBitmap() != null;
	}
}
