/*
 * Robolectric tests of browsing: the category tabs and their article lists, pull-to-refresh and
 * paging, the More tab's category list, subcategory navigation from the action bar, search, and
 * error toasts. The helpers here are shared with the other test classes. tabs fetches the tab
 * fragment by its content_fragment tag, tapTab clicks a child of the tab strip, pull replays a
 * downward drag through a layout's touch dispatch, and find searches a view tree. Several tests
 * check request paths logged by AppSupport.server(), and some count them first so requestsSince
 * isolates the paths sent by one action.
 */
package com.solvelin.gigcasa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.ActionBar;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.solvelin.commonview.PullToRefreshLayout;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
	static CategoryTabsFragment tabs(GigcasaActivity activity) {
		return (CategoryTabsFragment) activity.getSupportFragmentManager().findFragmentByTag("content_fragment");
	}

	/** Taps the tab at position in the tab row. */
	static void tapTab(GigcasaActivity activity, int position) {
		// The tab layout's first child is the strip holding one view per tab, so position indexes
		// the tabs in display order.
		ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(ViewIds.ContentSlidingTabLayout)).getChildAt(0);
		strip.getChildAt(position).performClick();
		// Idling runs the work the click posts, so currentFragment points at the new tab on
		// return.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Drags the layout's content 300 px down and lets go. */
	static void pull(PullToRefreshLayout layout) {
		// Every event reuses one timestamp: a down at y 10, then 15 moves from 30 to 310 in steps
		// of 20, then an up at 310.
		long t = SystemClock.uptimeMillis();
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 30; y <= 310; y += 20) {
			layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 310, 0));
	}

	static <T> T find(View view, Class<T> type) {
		// Searches depth-first in child order and returns the first match, which may be view
		// itself, or null when nothing matches.
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void aTabListsPageOneReloadsOnPullAndLoadsPageTwoNearTheEnd() {
		GigcasaActivity activity = AppSupport.launch().get();
		final ArticleListFragment list = (ArticleListFragment) tabs(activity).currentFragment;
		AppSupport.waitFor(() -> list.gigList.size() == 50);
		assertTrue(AppSupport.server().requests.contains("/grid/?page=1&cat=93&locale=en_US&order_by=date"));

		// Counting the requests first lets requestsSince show that the pull itself fetched page 1
		// again.
		int before = AppSupport.server().requests.size();
		pull(list.refreshLayout);
		// hasCallRefresh stays true while a refresh is in flight and is cleared when it ends.
		AppSupport.waitFor(() -> !list.hasCallRefresh);
		assertTrue(AppSupport.requestsSince(before).contains("/grid/?page=1&cat=93&locale=en_US&order_by=date"));
		assertEquals(50, list.gigList.size());

		// Leaving while page 2 is on its way cancels it; coming back asks for it again.
		ListView rows = list.listView;
		rows.setSelection(45);
		// Measuring at the list's current size and laying it out makes it place rows for the new
		// selection near the end, which the next assertion expects to have started loading page 2.
		rows.measure(MeasureSpec.makeMeasureSpec(rows.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(rows.getHeight(), MeasureSpec.EXACTLY));
		rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
		assertTrue(list.loading);
		Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
		// The pause, stop, restart, start and resume calls are made by hand, so the activity is
		// stopped while page 2 is still pending.
		instrumentation.callActivityOnPause(activity);
		instrumentation.callActivityOnStop(activity);
		instrumentation.callActivityOnRestart(activity);
		instrumentation.callActivityOnStart(activity);
		instrumentation.callActivityOnResume(activity);
		// 100 is the 50 rows of page 1 plus the 50 of page 2 asked for again after the return.
		AppSupport.waitFor(() -> list.gigList.size() == 100);
		assertTrue(AppSupport.server().requests.contains("/grid/?page=2&cat=93&locale=en_US&order_by=date"));

		// A refresh whose page 1 comes back empty empties the list and ends the refresh.
		list.listView.setSelection(0);
		// The list is back at the top and idled before the drag below is made.
		shadowOf(Looper.getMainLooper()).idle();
		// The test sets category "0", and the count check at the end expects the refreshed page 1
		// for it to come back with no rows.
		list.catId = "0";
		pull(list.refreshLayout);
		// The pull sets the refresh flag at once, before any response arrives.
		assertTrue(list.hasCallRefresh);
		AppSupport.waitFor(() -> !list.hasCallRefresh);
		assertEquals(0, list.listView.getCount());
	}

	@Test
	public void theMoreTabListsAllCategoriesAndAPickShowsItsGrid() {
		// The flag is set before launching, so the tabs built at launch include the More tab.
		AppSupport.configureApp().showMoreTab = true;
		GigcasaActivity activity = AppSupport.launch().get();
		// With the home tab shown, More follows the five category tabs, at index 5.
		assertEquals("More", tabs(activity).tabTitles[5]);
		tapTab(activity, 5);
		final CatListFragment cats = (CatListFragment) tabs(activity).currentFragment;
		AppSupport.waitFor(() -> cats.catList.size() == 7);
		assertEquals("Bedroom", cats.catList.get(2).getTitle());
		// Bedroom sits two levels below a top category, so its level is 3.
		assertEquals(3, cats.catList.get(2).getLevel());

		// Row 1 opens category 111 in a grid fragment tagged grid_fragment, and the action bar
		// takes the title Home.
		cats.listView.performItemClick(null, 1, 0);
		final GridPageFragment grid = AppSupport.fragment(activity, "grid_fragment");
		AppSupport.waitFor(() -> grid.dataList.size() == 50);
		assertEquals("Home", activity.getSupportActionBar().getTitle());
		assertTrue(AppSupport.server().requests.contains("/grid/?page=1&cat=111&locale=en_US&order_by=date"));
		grid.catId = "0";
		pull(grid.refreshLayout);
		assertTrue(grid.hasCallRefresh);
		AppSupport.waitFor(() -> !grid.hasCallRefresh);
		assertEquals(0, grid.gridView.getCount());

		// Back removes the grid fragment and the action bar returns to the app title.
		activity.onBackPressed();
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("grid_fragment"));
		assertEquals("Article Reader", activity.getSupportActionBar().getTitle());
	}

	@Test
	public void aTabWithSubcategoriesNavigatesThemFromTheActionBar() {
		GigcasaActivity activity = AppSupport.launch().get();
		tapTab(activity, 2);
		ActionBar bar = activity.getSupportActionBar();
		// Tab 2 has subcategories, so the action bar switches to list navigation, and its adapter
		// holds 4 entries.
		assertEquals(ActionBar.NAVIGATION_MODE_LIST, bar.getNavigationMode());
		assertEquals(4, activity.navAdapter.getCount());
		assertEquals("Office", activity.navAdapter.getCategory(3).getTitle());

		// The list reports its first selection once it is laid out; then a pick in its dropdown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Takes the first Spinner found anywhere in the decor view.
		Spinner spinner = find(activity.getWindow().getDecorView(), Spinner.class);
		// Picking position 1 is expected to open a grid for category 111.
		spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 1, 1);
		final GridPageFragment grid = AppSupport.fragment(activity, "grid_fragment");
		assertEquals("111", grid.catId);
		AppSupport.waitFor(() -> grid.dataList.size() == 50);

		// Tab 3 brings the action bar back to standard navigation.
		tapTab(activity, 3);
		assertEquals(ActionBar.NAVIGATION_MODE_STANDARD, bar.getNavigationMode());
	}

	@Test
	public void aSearchSavesTheQueryAndShowsTheResults() {
		ActivityController<GigcasaActivity> controller = AppSupport.launch();
		// A singleTop activity on top is paused, handed the intent and resumed.
		controller.pause().newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "Bedroom")).resume().postResume();
		final GridPageFragment grid = AppSupport.fragment(controller.get(), "grid_fragment");
		// The search grid receives 10 results, and each title is expected to begin with the query.
		AppSupport.waitFor(() -> grid.dataList.size() == 10);
		assertTrue(grid.isSearchGrid);
		for (int i = 0; i < 10; i++) {
			assertTrue(grid.dataList.get(i).getTitle().startsWith("Bedroom tip"));
		}
		// The recent-suggestions provider is queried to show that the search saved its query,
		// which appears in the query column.
		Cursor recent = controller.get().getContentResolver().query(
				Uri.parse("content://com.solvelin.gigcasa.MySuggestionProvider/suggestions"), null, null, null, null);
		assertTrue(recent.moveToFirst());
		assertEquals("Bedroom", recent.getString(recent.getColumnIndex("query")));
	}

	@Test
	public void anEmptySearchResultHidesAndHoldsTheTabsUnderIt() {
		ActivityController<GigcasaActivity> controller = AppSupport.launch();
		ArticleListFragment list = (ArticleListFragment) tabs(controller.get()).currentFragment;
		AppSupport.waitFor(() -> list.gigList.size() == 50);
		// This query is expected to find nothing, so the "No records found" toast is awaited.
		controller.pause().newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "zodiac")).resume().postResume();
		final GridPageFragment grid = AppSupport.fragment(controller.get(), "grid_fragment");
		AppSupport.waitFor(() -> "No records found".equals(ShadowToast.getTextOfLatestToast()));
		shadowOf(Looper.getMainLooper()).idle();
		// An alpha of 255 means the grid's background is fully opaque, so the tabs under it cannot
		// show through.
		assertEquals(255, Color.alpha(((ColorDrawable) grid.getView().getBackground()).getColor()));
		View content = controller.get().findViewById(ViewIds.ContentFrameLayout);
		long t = SystemClock.uptimeMillis();
		// A 50 ms tap on the content area must not reach the article list underneath and start an
		// article.
		content.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 150, 0));
		content.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 150, 0));
		// Idling a second lets any posted click handling run before the test checks that nothing
		// was started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	@Test
	public void failedPagesToastByErrorClassAndSearchesOnlyWhenOffline() {
		GigcasaActivity activity = AppSupport.launch().get();
		ArticleListFragment list = (ArticleListFragment) tabs(activity).currentFragment;
		AppSupport.waitFor(() -> list.gigList.size() == 50);
		// The listener is built directly around the list fragment, so errors can be fed to it
		// without a failing request.
		ListErrorListener listener = new ListErrorListener(list);
		listener.onErrorResponse(new NoConnectionError());
		assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
		listener.onErrorResponse(new TimeoutError());
		assertEquals("Cannot get the data, please try again later", ShadowToast.getTextOfLatestToast());

		GridPageFragment search = GridPageFragment.newSearchInstance("93", "none");
		// commitNow attaches the search grid at once, before the listeners below use it.
		activity.getSupportFragmentManager().beginTransaction().add(ViewIds.ContentFrameLayout, search).commitNow();
		// Resetting makes the count check below refer only to toasts shown after this point.
		ShadowToast.reset();
		new GridErrorListener(search).onErrorResponse(new NetworkError());
		// For this search grid a NetworkError shows no toast, while the NoConnectionError below
		// does.
		assertEquals(0, ShadowToast.shownToastCount());
		new GridErrorListener(search).onErrorResponse(new NoConnectionError());
		assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
	}
}
