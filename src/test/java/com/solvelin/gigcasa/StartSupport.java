/*
 * Read-only static helpers that take, from a running GigcasaActivity, the tab titles, the first
 * tab's ListView, a row's item title, and whether the first row's thumbnail has arrived.
 */
package com.solvelin.gigcasa;

import android.graphics.drawable.TransitionDrawable;
import android.widget.ListView;

import com.solvelin.gigcasa.data.GigData;

import java.util.Arrays;
import java.util.List;

/** What the start prints: the tabs and the first tab's items. */
public final class StartSupport {
	public static List<String> tabTitles(GigcasaActivity activity) {
		return Arrays.asList(tabs(activity).tabTitles);
	}

	public static ListView firstList(GigcasaActivity activity) {
		ArticleListFragment first = (ArticleListFragment) tabs(activity).currentFragment;
		// Returns null when the tab fragment has no current fragment yet.
		return first == null ? null : first.listView;
	}

	public static String itemTitle(ListView list, int position) {
		return ((GigData) list.getItemAtPosition(position)).getTitle();
	}

	public static boolean firstThumbLoaded(ListView list) {
		// The first row's image holding a TransitionDrawable counts as a loaded thumbnail, and a
		// list with no child rows gives false.
		return list.getChildCount() > 0
				&& ((ListViewHolder) list.getChildAt(0).getTag()).image.getDrawable() instanceof TransitionDrawable;
	}

	private static CategoryTabsFragment tabs(GigcasaActivity activity) {
		return (CategoryTabsFragment) activity.getSupportFragmentManager().findFragmentByTag("content_fragment");
	}
}
