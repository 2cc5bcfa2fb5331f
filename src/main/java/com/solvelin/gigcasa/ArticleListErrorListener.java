package com.solvelin.gigcasa;

import android.widget.Toast;

class ArticleListErrorListener implements com.a.a.w
{
	final GigArticleActivity activity;
	
	ArticleListErrorListener(GigArticleActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.ac error) {
		int resId = StringRes.text_toast_cannot_get_data;
		// Only the n error type gets the no-network message; every other error shows the generic
		// one.
		if (error instanceof com.a.a.n){
			resId = StringRes.toast_no_network;
		}
		Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
	}
	
}
