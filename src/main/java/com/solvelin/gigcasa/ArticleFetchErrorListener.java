/*
 * Handles a failed article request for an ArticleFragment. It hides the spinner and shows the
 * cannot-get-data message, and the web view stays hidden.
 */
package com.solvelin.gigcasa;

import android.view.View;

class ArticleFetchErrorListener implements com.android.volley.Response.ErrorListener
{
	final ArticleFragment fragment;
	
	ArticleFetchErrorListener(ArticleFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		fragment.progressBar.setVisibility(View.INVISIBLE);
		fragment.infoTextView.setText(StringRes.text_toast_cannot_get_data);
		fragment.infoTextView.setVisibility(View.VISIBLE);
	}
	
}
