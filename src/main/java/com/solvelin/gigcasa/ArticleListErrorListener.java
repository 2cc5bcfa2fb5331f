package com.solvelin.gigcasa;

import android.widget.Toast;

class ArticleListErrorListener implements com.android.volley.Response.ErrorListener
{
	final GigArticleActivity activity;
	
	ArticleListErrorListener(GigArticleActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		int resId = StringRes.text_toast_cannot_get_data;
		// Only NoConnectionError gets the no-network message; every other error shows the generic
		// one.
		if (error instanceof com.android.volley.NoConnectionError){
			resId = StringRes.toast_no_network;
		}
		Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
	}
	
}
