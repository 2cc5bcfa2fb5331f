/*
 * Intercepts every link tapped in an article page and routes it. Images go to the image pager, the
 * share button to the activity, author links to SourceActivity, and everything else to an external
 * app.
 */
package com.solvelin.gigcasa;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solvelin.net.Logger;
import com.solvelin.imagepager.ImagePagerActivity;

class ArticleWebViewClient extends WebViewClient
{
	final ArticleFragment fragment;
	
	ArticleWebViewClient(ArticleFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		Logger.log("url = " + url);
		// Uses the same pattern as extractImageUrls, so a tapped image is normally found in
		// imageUrls; if it is not, the pager opens at index 0.
		if (url.matches("http://[^\\s]+\\.(jpg|png)"))
		{
			Logger.log("match, url = " + url);
			// 开启多图浏览界面
			int n = fragment.imageUrls.size();
			int pos = 0;
			for (int i = 0; i < n; i++){
				if (url.equals(fragment.imageUrls.get(i))){
					pos = i;
					break;
				}
			}
			Intent intent = new Intent(fragment.getActivity(), ImagePagerActivity.class);
			intent.putExtra("intent_arg_pos", pos);
			intent.putStringArrayListExtra("intent_arg_urllist", fragment.imageUrls);
			fragment.startActivity(intent);
		}else if (url.startsWith("facebook:")){
			// 点击分享到facebook按钮
			Logger.log("share to facebook");
			((GigArticleActivity)fragment.getActivity()).shareToFacebook(fragment.articleData.getTitle(), fragment.articleData.getId());
		}else{
			Logger.log("share url = " + url);
            // Author hrefs built in buildHtml look like "author: 42", and only the digits are
            // passed on.
            if (url.matches("author: \\d+")) {
                String authorId = url.replaceAll("author: (\\d+)", "$1");

                Intent intent = new Intent(fragment.getActivity(), SourceActivity.class);
                intent.putExtra("intent_arg_author_id", authorId);
                fragment.startActivity(intent);
            }else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                fragment.startActivity(Intent.createChooser(intent, ""));
            }

		}
		
		// True for every URL, so the web view never navigates away from the rendered article.
		return true;
	}
}
