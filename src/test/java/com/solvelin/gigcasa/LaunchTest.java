/*
 * Robolectric tests of startup and app-level features. They cover tabs built from the server's
 * categories, the cached category file, and the saved tab order kept or dropped on relaunch. They
 * also cover screen tracking and the banner's lifecycle, the about dialog's rate and contact
 * buttons, and clearing search history from settings. relaunch seeds the default SharedPreferences
 * and the locale's cached category.txt before launching, so the launch sees a previous run.
 */
package com.solvelin.gigcasa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void launchShowsTabsFromTheServersCategories() {
		GigcasaActivity activity = AppSupport.launch().get();
		CategoryTabsFragment tabs = (CategoryTabsFragment) activity.getSupportFragmentManager().findFragmentByTag("content_fragment");
		// Latest and Hot both use category 93, and the remaining tabs follow the server's
		// categories in order.
		assertEquals(Arrays.asList("Latest", "Hot", "Feng Shui", "Astrology", "Lucky Days"), Arrays.asList(tabs.tabTitles));
		assertEquals(Arrays.asList("93", "93", "101", "102", "103"), Arrays.asList(tabs.tabCatIds));
		String locale = activity.getResources().getConfiguration().locale.toString();
		// The categories are cached in a folder named after the current locale's string form.
		assertTrue(new File(activity.getCacheDir(), locale + "/category.txt").exists());
	}

	@Test
	public void withoutTheHomeTabTheMoreTabFollowsTheLastCategory() {
		GigcasaApplication app = AppSupport.configureApp();
		app.showHomeTab = false;
		app.showMoreTab = true;
		CategoryTabsFragment tabs = (CategoryTabsFragment) AppSupport.launch().get().getSupportFragmentManager().findFragmentByTag("content_fragment");
		// Without the home tab, the list starts at Hot and More comes last.
		assertEquals(Arrays.asList("Hot", "Feng Shui", "Astrology", "Lucky Days", "More"), Arrays.asList(tabs.tabTitles));
	}

	/** A launch after an earlier one: the saved tab order, the cached categories, or neither. */
	private static CategoryTabsFragment relaunch(String prevRootCatId) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// Seeds a previous version code of 1, the given root category id, and a saved tab order
		// that puts Astrology before Feng Shui.
		prefs.edit().putInt("prev_version_code", 1).putString("prev_root_cat_id", prevRootCatId)
				.putString("tab_titles", "Astrology,Feng Shui").putString("tab_catids", "102,101").commit();
		String locale = RuntimeEnvironment.getApplication().getResources().getConfiguration().locale.toString();
		// The cached file lists the two categories in the opposite order to the saved one, so a
		// kept saved order shows up as Astrology first.
		com.solvelin.cache.CacheUtils.writeFile(RuntimeEnvironment.getApplication().getCacheDir() + "/" + locale,
				"category.txt", "[{\"id\":\"101\",\"title\":\"Feng Shui\"},{\"id\":\"102\",\"title\":\"Astrology\"}]".getBytes());
		return (CategoryTabsFragment) AppSupport.launch().get().getSupportFragmentManager().findFragmentByTag("content_fragment");
	}

	@Test
	public void aFreshCacheKeepsTheSavedTabOrder() {
		int before = AppSupport.server().requests.size();
		CategoryTabsFragment tabs = relaunch("93");
		// With root 93, the saved order is used after Latest and Hot, and no request starting with
		// /cat is sent.
		assertEquals(Arrays.asList("Latest", "Hot", "Astrology", "Feng Shui"), Arrays.asList(tabs.tabTitles));
		assertEquals(Arrays.asList("93", "93", "102", "101"), Arrays.asList(tabs.tabCatIds));
		for (String request : AppSupport.requestsSince(before)) {
			assertTrue(!request.startsWith("/cat"));
		}
	}

	@Test
	public void anotherRootCategoryRefetchesTheCategoriesAndDropsTheSavedOrder() {
		// With root 14, the categories come from the server again in its order, Lucky Days
		// included, and the saved order is ignored.
		CategoryTabsFragment tabs = relaunch("14");
		assertEquals(Arrays.asList("Latest", "Hot", "Feng Shui", "Astrology", "Lucky Days"), Arrays.asList(tabs.tabTitles));
	}

	@Test
	public void screensReachTheTrackerAndTheBannerFollowsTheActivity() {
		ActivityController<GigcasaActivity> controller = AppSupport.launch();
		GigcasaActivity activity = controller.get();
		// The page beside the first is built already; once shown for five seconds it is tracked.
		BrowseTest.tapTab(activity, 1);
		final ArticleListFragment hot = (ArticleListFragment) BrowseTest.tabs(activity).currentFragment;
		AppSupport.waitFor(() -> hot.gigList.size() == 50);
		// Six seconds of idling passes the five-second mark, so the screen view is recorded.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals("/grid/cat/93", AppSupport.lastHit(activity).get("&cd"));
		assertEquals("screenview", AppSupport.lastHit(activity).get("&t"));
		AdView ad = (AdView) ((LinearLayout) activity.findViewById(ViewIds.AdLinearLayout)).getChildAt(0);
		// After launch, the banner has been loaded and resumed once.
		assertEquals(Arrays.asList("load", "resume"), ad.getCalls());
		controller.pause().resume().pause().stop().destroy();
		// Each activity pause and resume reaches the banner, stop adds no call, and destroy adds
		// the last one.
		assertEquals(Arrays.asList("load", "resume", "pause", "resume", "pause", "destroy"), ad.getCalls());
	}

	@Test
	public void theAboutBoxRatesAndContacts() {
		GigcasaActivity activity = AppSupport.launch().get();
		activity.onOptionsItemSelected(new RoboMenuItem(ViewIds.action_about));
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
		// The positive button is the rate action and opens the store link for the app's package.
		about.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.solvelin.hkfengshui.m1", shadowOf(activity).getNextStartedActivity().getDataString());

		// With checking on, starting an activity that no intent resolves to fails, so the rate
		// path shows its toast instead. Checking is switched off again so that later starts are
		// not checked.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		activity.onDialogPositive("about_dialog");
		assertEquals("No app store is available", ShadowToast.getTextOfLatestToast());
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

		activity.onOptionsItemSelected(new RoboMenuItem(ViewIds.action_about));
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("contact@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	@Test
	public void settingsClearTheSearchHistory() {
		AppSupport.configureApp();
		GigSettingsActivity settings = Robolectric.buildActivity(GigSettingsActivity.class).setup().get();
		// Saves one query through the platform's SearchRecentSuggestions using the provider's
		// authority and mode.
		new android.provider.SearchRecentSuggestions(settings, GigSuggestionProvider.authority, GigSuggestionProvider.mode)
				.saveRecentQuery("Bedroom", null);
		final android.net.Uri suggestions = android.net.Uri.parse("content://com.solvelin.gigcasa.MySuggestionProvider/suggestions");
		// SearchRecentSuggestions writes on a background thread, so the test waits until the
		// provider holds one row.
		AppSupport.waitFor(() -> settings.getContentResolver().query(suggestions, null, null, null, null).getCount() == 1);
		android.preference.Preference clear = settings.findPreference("key_clear_search_history");
		// The click listener is called directly and should toast, then leave the suggestions
		// provider empty.
		clear.getOnPreferenceClickListener().onPreferenceClick(clear);
		assertEquals("Search history cleared", ShadowToast.getTextOfLatestToast());
		assertEquals(0, settings.getContentResolver().query(suggestions, null, null, null, null).getCount());
	}
}
