/*
 * Handles a successful article request. It parses the JSON into the fragment's article data,
 * collects the content's image links so tapped images can be paged, then renders the page.
 */
package com.solvelin.gigcasa;

import android.view.View;

import com.solvelin.gigcasa.data.GigJsonParser;

import org.json.JSONObject;

class ArticleFetchSuccessListener implements com.android.volley.Response.Listener<JSONObject>
{
	final ArticleFragment fragment;
	
	ArticleFetchSuccessListener(ArticleFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onResponse(JSONObject response) {
		fragment.progressBar.setVisibility(View.INVISIBLE);
		fragment.articleData = GigJsonParser.parseArticle(response);
		fragment.imageUrls = fragment.extractImageUrls(fragment.articleData.getContent());
        fragment.renderArticle();
	}

}
