package com.solvelin.gigcasa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launchShowsTabsFromTheServersCategories() {
		GigcasaActivity activity = AppSupport.launch().get();
		CategoryTabsFragment tabs = (CategoryTabsFragment) activity.getSupportFragmentManager().findFragmentByTag("content_fragment");
		assertEquals(Arrays.asList("Latest", "Hot", "Feng Shui", "Astrology", "Lucky Days"), Arrays.asList(tabs.tabTitles));
		assertEquals(Arrays.asList("93", "93", "101", "102", "103"), Arrays.asList(tabs.tabCatIds));
		String locale = activity.getResources().getConfiguration().locale.toString();
		assertTrue(new File(activity.getCacheDir(), locale + "/category.txt").exists());
	}
}
