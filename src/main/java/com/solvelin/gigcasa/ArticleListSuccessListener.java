/*
 * Appends a fetched page of articles to the activity's list and pager. The list must end with a
 * placeholder entry. Results go in front of it, and the placeholder is dropped when no further
 * page can follow.
 */
package com.solvelin.gigcasa;

import com.solvelin.gigcasa.data.GigData;
import com.solvelin.gigcasa.data.GigJsonParser;

import java.util.ArrayList;

import org.json.JSONArray;

class ArticleListSuccessListener implements com.android.volley.Response.Listener<JSONArray>
{
	final GigArticleActivity activity;
	
	ArticleListSuccessListener(GigArticleActivity activity){
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONArray response) {
		ArrayList<GigData> list = GigJsonParser.parseGigs(response);
		
		int n = list.size();
		int m = activity.dataList.size();
		
		// New items go before the trailing placeholder entry
		if (n > 0){
			activity.page++;
			activity.dataList.addAll(m - 1, list);
		}
		
		// && binds first: the placeholder goes when nothing came back, or, outside search-grid
		// mode, when fewer than 50 came back.
		if (n == 0 || !activity.searchGrid && n < 50){
			m = activity.dataList.size();
			activity.dataList.remove(m - 1);
		}
		
		activity.pagerAdapter.notifyDataSetChanged();
	}

}
