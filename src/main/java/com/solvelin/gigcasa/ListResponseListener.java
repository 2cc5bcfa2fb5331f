/*
 * Merges a parsed page of GigData into ArticleListFragment.gigList: a first page replaces the list
 * and reveals it, and later pages are appended. It then advances currentPage and loadedPages,
 * decides whether more pages exist and clears loading so that onScroll may request again.
 */
package com.solvelin.gigcasa;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.solvelin.gigcasa.data.GigData;
import com.solvelin.gigcasa.data.GigJsonParser;

import java.util.ArrayList;

import org.json.JSONArray;

class ListResponseListener implements Listener<JSONArray> {

	final ArticleListFragment listFragment;
	ListResponseListener(ArticleListFragment f) {
		listFragment = f;
	}

	@Override
	public void onResponse(JSONArray response) {
		ArrayList<GigData> list = GigJsonParser.parseGigs(response);
		int newItemCount = list.size();
		int dataListSize = listFragment.gigList.size();
		// A first page is page 1 not yet marked as loaded, as at start or after onRefresh cleared
		// loadedPages.
		final boolean isTop = (listFragment.currentPage == 1 &&
				!listFragment.loadedPages.get(listFragment.currentPage));
		if (isTop) {
			listFragment.progressBar.setVisibility(View.INVISIBLE);
			listFragment.gigList.clear();
			Log.e("ListFragment", "page = 1, list size = " + list.size());
			if (newItemCount > 0) {
				listFragment.gigList.addAll(0, list);
				if (!listFragment.refreshLayout.isShown()) {
					listFragment.refreshLayout.setVisibility(View.VISIBLE);
					listFragment.listView.setVisibility(View.VISIBLE);
				}
			}
			if (listFragment.hasCallRefresh) {
				listFragment.refreshLayout.onRefreshComplete();
				listFragment.hasCallRefresh = false;
			}
			listFragment.adapter.notifyDataSetChanged();
		} else {
			listFragment.gigList.addAll(dataListSize, list);
			Log.e("ListFragment",
					"list size = " + listFragment.gigList.size());
			listFragment.adapter.notifyDataSetChanged();
		}
		// Example: with page 1 marked, a 50-item answer moves currentPage to 2 and marks it; fewer
		// than 50 items on a non-search list also sets hasNextPage to false.
		if (newItemCount > 0) {
			if (listFragment.loadedPages.get(listFragment.currentPage)) {
				++listFragment.currentPage;
			}
			listFragment.loadedPages.append(listFragment.currentPage, true);
			if (!listFragment.isSearchGrid && newItemCount < 50) {
				listFragment.hasNextPage = false;
			}
		} else {
			// An empty answer with nothing listed shows a no-records toast; an empty answer after
			// earlier pages ends paging.
			if (dataListSize == 0){
				if (listFragment.getActivity() != null) {
					Toast.makeText(
							listFragment.getActivity(),
							StringRes.text_toast_no_records,
							Toast.LENGTH_SHORT).show();
				}
			} else {
				listFragment.hasNextPage = false;
			}
		}
		listFragment.loading = false;
	}

}
