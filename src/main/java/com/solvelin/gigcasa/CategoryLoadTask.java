/*
 * Loads the category list for a CatListFragment off the UI thread, from the cached file
 * category.txt when present, otherwise by downloading it. Parsing happens in the background, and
 * the results are appended to the fragment's list on the UI thread.
 */
package com.solvelin.gigcasa;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.solvelin.net.NetworkUtils;
import com.solvelin.cache.CacheUtils;
import com.solvelin.gigcasa.data.GigCatData;
import com.solvelin.gigcasa.data.GigJsonParser;

import java.util.ArrayList;

class CategoryLoadTask extends AsyncTask<String, Void, ArrayList<GigCatData>>
{
	final CatListFragment owner;
	
	CategoryLoadTask(CatListFragment owner)
	{
		this.owner = owner;
	}

	@Override
	protected ArrayList<GigCatData> doInBackground(String... params) {
    	// Expects two parameters in this order: the URL, then the cache directory.
    	String url = params[0];
    	String cacheDir = params[1];

    	String result = "";
    	byte[] data = null;

    	// 檢查 Cache 是否存在
    	data = CacheUtils.readFile(cacheDir, "category.txt", 0);
		
    	if (data == null)
        {
			Log.e("LoadCatTask", "url = " + url);
        	result = NetworkUtils.download(url);
        	// Only non-empty downloads are cached, so a failed download is tried again on the next
        	// run.
        	if (!TextUtils.isEmpty(result)){
        		CacheUtils.writeFile(cacheDir, "category.txt", result.getBytes());
        	}
        }
    	else
    	{
    		result = new String(data);
    	}
    	if (!TextUtils.isEmpty(result))
    	{
            return GigJsonParser.parseCategories(result, 1);
    	}
    	// Null means neither the cache nor the download gave any text.
    	return null;
    }

    @Override
    protected void onPostExecute(ArrayList<GigCatData> catList) {
        super.onPostExecute(catList);

        owner.progressBar.setVisibility(View.INVISIBLE);

        // The progress bar hides either way; the list appears only when at least one category was
        // parsed.
        if (catList != null)
        {
            if (catList.size() > 0)
            {
                owner.catList.addAll(catList);
                owner.listView.setVisibility(View.VISIBLE);
                owner.adapter.notifyDataSetChanged();
            }
        }
    }
    
	
}
