/*
 * Loads the category list off the main thread. It downloads and parses fresh JSON when forced or
 * when the cache is stale, and otherwise parses the cached category.txt. The result goes to the
 * fragment's callback on the main thread, and is null when no data was read.
 */
package com.solvelin.gigcasa;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.solvelin.cache.CacheUtils;
import com.solvelin.gigcasa.data.GigCatData;
import com.solvelin.gigcasa.data.GigJsonParser;
import com.solvelin.net.NetworkUtils;

import java.util.ArrayList;

class LoadCatTask extends AsyncTask<String, Void, ArrayList<GigCatData>>{

	final LoadCatFragment fragment;
	
	LoadCatTask(LoadCatFragment f) {
		fragment = f;
	}

	protected ArrayList<GigCatData> loadCategories(String... args) {
		ArrayList<GigCatData> list = null;
		String dir = args[0];
		String url = args[1];
		// download when a refresh is forced or the cached file is older than a week
		if (fragment.clearCatCache || CacheUtils.isExpired(dir, "category.txt", 604800000L)) {
			String data = NetworkUtils.download(url);
			if (!TextUtils.isEmpty(data)) {
				Log.e("LoadCatFragment", "data = " + data);
				list = GigJsonParser.parseCategories(data, 1);
				Log.e("LoadCatFragment", "list size = " + list.size());
				if (list != null && list.size() > 0) {
					// The cache is replaced only when the download parsed into at least one
					// category.
					CacheUtils.writeFile(dir, "category.txt", data.getBytes());
				}
				// Any non-empty download clears the stored tab category ids and titles.
				fragment.preferences.edit().remove("tab_catids").commit();
				fragment.preferences.edit().remove("tab_titles").commit();
			}
		} else {
			byte[] bytes = CacheUtils.readFile(dir, "category.txt", 0);
			if (bytes != null) {
				String data = new String(bytes);
				if(!TextUtils.isEmpty(data)){					
					list = GigJsonParser.parseCategories(data, 1);
				}
				
			}
		}
		return list;
	}

	protected void deliverCategories(ArrayList<GigCatData> result) {
		super.onPostExecute(result);
		// With no callback, for example when the activity does not implement GigListCallback, the
		// result is dropped.
		if (fragment.callback != null) {
			fragment.callback.onGigsLoaded(result);
		}
	}
	
	@Override
	protected ArrayList<GigCatData> doInBackground(String... args) {
		return loadCategories(args);
	}

	@Override
	protected void onPostExecute(ArrayList<GigCatData> result) {
		deliverCategories(result);
	}
}
