/*
 * Merges a parsed page of GigData into GridPageFragment.dataList: a first page replaces the list
 * and later pages are appended. It then advances page and loadedPages, decides whether more pages
 * exist and clears isLoading so that scrolling may load again.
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

class GridResponseListener implements Listener<JSONArray> {

	final GridPageFragment gridFragment;
	
	GridResponseListener(GridPageFragment gf) {
		gridFragment = gf;
	}

	@Override
	public void onResponse(JSONArray response) {
		ArrayList<GigData> list = GigJsonParser.parseGigs(response);
		
		int newItemCount = list.size();
		int dataListSize = gridFragment.dataList.size();
		// A first page is page 1 not yet marked as loaded, as at start or after loadedPages is
		// cleared.
		final boolean isTop = (gridFragment.page == 1 && !gridFragment.loadedPages.get(gridFragment.page));
		
		if (isTop) {
			Log.e("GridPageFragment", "page = 1, list size = " + newItemCount);
			gridFragment.progressBar.setVisibility(View.INVISIBLE);
			gridFragment.dataList.clear();
			if (newItemCount > 0) {
				gridFragment.dataList.addAll(0, list);
				if (!gridFragment.refreshLayout.isShown()) {
					gridFragment.refreshLayout.setVisibility(View.VISIBLE);
					gridFragment.gridView.setVisibility(View.VISIBLE);
				}
			}
			if (gridFragment.hasCallRefresh) {
				gridFragment.refreshLayout.onRefreshComplete();
				gridFragment.hasCallRefresh = false;
			}
			gridFragment.adapter.notifyDataSetChanged();
		}
		else {
			gridFragment.dataList.addAll(dataListSize, list);
			Log.e("GridPageFragment", "list size = " + gridFragment.dataList.size());
			gridFragment.adapter.notifyDataSetChanged();
		}
		
		// Example: with page 1 marked, a 50-item answer moves page to 2 and marks it; an answer of
		// 30 items on a non-search grid also ends paging.
		if (newItemCount > 0) {
			if (gridFragment.loadedPages.get(gridFragment.page)) {
				gridFragment.page++;
			}
			gridFragment.loadedPages.append(gridFragment.page, true);
			if (!gridFragment.isSearchGrid && newItemCount < 50) {
				gridFragment.hasNextPage = false;
			}
		} else{
			// An empty answer with nothing shown means no records; an empty answer after earlier
			// pages means the end was reached.
			if(dataListSize == 0){
				Toast.makeText(gridFragment.getActivity(), StringRes.text_toast_no_records, Toast.LENGTH_SHORT).show();
			}
			else{
				gridFragment.hasNextPage = false;
				
			}
		}
		
		gridFragment.isLoading = false;
	}

}
