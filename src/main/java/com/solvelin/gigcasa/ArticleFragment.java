/*
 * Shows one article in a WebView as a page of the article pager. The id comes from the arguments
 * or from the pager adapter. onActivityCreated then does one of three things: asks the activity
 * for more articles when the id is the placeholder "-1", renders data kept from saved state, or
 * starts a Volley request whose listeners fill articleData and imageUrls and call renderArticle.
 * buildHtml wraps the content with title, date, author, categories and link buttons, whose special
 * hrefs ArticleWebViewClient intercepts. Views are created in onCreateView before any listener
 * touches them, and onDestroy cancels pending requests by their id tag.
 */
package com.solvelin.gigcasa;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvelin.cache.CacheUtils;
import com.solvelin.gigcasa.data.GigArticleData;
import com.solvelin.imageloader.RequestManager;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArticleFragment extends Fragment implements View.OnClickListener {
	/**
	 * Package-visible so the fetch listeners, touch listener and scroll runnable can change them;
	 * they exist only after onCreateView.
	 */
	WebView webView;
	ProgressBar progressBar;
	TextView infoTextView;
	ImageButton topButton;
	
	/**
	 * Default WebView font size, read from the activity in onAttach and applied in onCreateView.
	 */
	private int fontSize;
	
	private String locale;
	
	private String articleId;
	
	private GigcasaApplication settings;
	
	/**
	 * Cleared by setArticleId. While true, onCreate restores id and article data from saved state;
	 * otherwise the id set by the pager wins.
	 */
	private boolean loadFromArgs = true;

    /**
     * Linked image URLs of the content, in page order. ArticleWebViewClient uses the index of a
     * tapped URL as the image pager's start page; the list is saved and restored with the instance
     * state.
     */
    ArrayList<String> imageUrls = new ArrayList<String>();

	/**
	 * Null until a fetch succeeds or saved state restores it; onActivityCreated fetches while it
	 * is still null.
	 */
	GigArticleData articleData;
	
	/**
	 * Stores the id under "article_id"; the overridden setArguments copies it into articleId at
	 * once, so getArticleId works before onCreate.
	 */
	public static ArticleFragment newInstance(String articleId)
	{
		ArticleFragment fragment = new ArticleFragment();
		Bundle args = new Bundle();
		args.putString("article_id", articleId);
		fragment.setArguments(args);
		return fragment;
	}
	
	/**
	 * Builds the full page: title, an info line of author link, date and categories, the content,
	 * then share, source and author buttons, inside a fixed style sheet. Text fields go through
	 * htmlText, but the content is inserted as markup. The author href has the form "author: 42"
	 * and the share href starts with "facebook:"; ArticleWebViewClient intercepts both instead of
	 * loading them.
	 */
	private String buildHtml(GigArticleData article)
	{
		String htmlHeader = "<h1>" + htmlText(article.getTitle()) + "</h1>";
		String articleDate = CacheUtils.formatDayLabel(getResources().getStringArray(ArrayResourceIds.text_array_day), article.getTimestamp());
		String infoSection = "";
		String authorName = article.getAuthorName();
		String infoDate = "<span class=\"info-date\">" + articleDate + "</span>";
		infoSection = infoDate;
		// Without an author name the info line is only the date; with one it reads author,
		// separator, date.
		if (!TextUtils.isEmpty(authorName)) {
            String infoAuthor = "<span class=\"info-cat highlight\"><a target=\"_blank\" data-no-turbolink=\"true\" href=\"" + htmlText(String.format("author: %s", article.getAuthorId())) + "\">" + htmlText(article.getAuthorName()) + "</a></span>";
            infoSection = infoAuthor + "&nbsp; | &nbsp;"+infoDate;
        }
		String articleCategories = article.getCategories();
		// An empty category string still gets an empty span; otherwise commas get a following
		// space, so "a,b" shows as "a, b" after a separator.
		if (TextUtils.isEmpty(articleCategories)) {
			articleCategories = "<span class=\"info-cat\"></span>";
		}else {
			articleCategories = "&nbsp; | &nbsp;<span class=\"info-cat highlight\">" + htmlText(articleCategories.replace(",", ", ")) + "</span>";
		}
		infoSection += articleCategories;
		
		String shareToFacebookText = getString(StringRes.text_share_to_facebook);
		String shareToFacebookButton = "<div class=\"share_button\"><a target=\"_blank\" data-no-turbolink=\"true\" href=\"facebook:" + shareToFacebookText + "\"><b>f</b> " + shareToFacebookText + "</a></div>";
		
		String infoMoreSection = "";
		// The original-site button appears only when there is a source URL.
		if (!TextUtils.isEmpty(article.getSourceUrl()))
		{
			infoMoreSection = "<div class=\"src_button\"><a target=\"_blank\" data-no-turbolink=\"true\" href=\"" + 
								htmlText(article.getSourceUrl()) + "\">" + getString(StringRes.text_view_original_site) +
								"</a></div>";
		}

        String infoAuthorButton = "";
        if (!TextUtils.isEmpty(article.getAuthorName())) {
            infoAuthorButton = "<div class=\"src_button\"><a target=\"_blank\" data-no-turbolink=\"true\" href=\"" +
                                    htmlText(String.format("author: %s", article.getAuthorId()))+ "\">"+getString(StringRes.text_view_author)+"\ufffdG" + htmlText(article.getAuthorName()) + "</a></div>";
        }

		String html = htmlHeader +
						"<div class=\"info\">" + infoSection + "</div>" +
						"<div class=\"content\">" + article.getContent() + "</div>" +
						shareToFacebookButton +
						infoMoreSection;
        if (!TextUtils.isEmpty(infoAuthorButton)){
            html += infoAuthorButton;
        }

        // The h2 colour uses characters 3 to 8 of the theme colour string as a six-digit CSS
        // colour, and the assembled body sits inside one justified paragraph.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, user-scalable=no\"><style type=\"text/css\">" +
        		"body{color: #333; line-height:150%; padding:8px; padding-bottom:15px;} a.intlink{background: #d8d8d8; padding:0px 5px; text-decoration:none;} " +
        		"h1 {font-size:140%; line-height:125%; margin-bottom:10px; /*color:#2672a3; color:#9e2015; */ color:#333; font-weight:bold;} " +
        		"a {color: #2d88c3; text-decoration:none;} " +
        		".info{font-size:80%; color:#666; line-height:130%; border-bottom:1px solid #efefef; padding-bottom:10px; margin-bottom:10px;} " +
        		".highlight {color: #2d88c3;} " +
        		"img {margin:5px 0 10px 0; max-width:100%; height:auto;}" +
        		"h2 {font-size:125%; color: #" + getString(ColorResourceIds.theme_color).substring(3, 9) + ";} " +
        		".content {margin:10px 0; clear:both;} " +
        		".src_button {text-align:center; margin:30px 0 30px 0;} .src_button a {border-radius: 10px; width:auto; margin:0 auto; background: #666; padding:5px 10px; color:#fff; text-decoration:none;} " +
        		"blockquote{color:#000;border:1px dashed #abc;background-color:#ffc;padding:10px;margin-left:15px;margin-right:0;  }" +
        		".share_button {text-align:center; margin:30px 0 30px 0; font-size:130%; width:85%; line-height:170%; border-radius: 10px; margin-left:auto; margin-right:auto;} " +
        		".share_button a {display:block; border-radius: 10px; width:100%; margin:0 auto; background: #3A5795; padding:12px; color:#fff; text-decoration:none;} " +
        		".en {line-height:145%;}" +
        		"</style></head><body><p align=\"justify\">" +
        		html +
        		"</p> </body></html>";
	}
	
	/**
	 * Encodes HTML special characters; null becomes an empty string, so a missing field adds no
	 * text.
	 */
	private static String htmlText(String text)
	{
		return text == null ? "" : TextUtils.htmlEncode(text);
	}
	
	/**
	 * Needs articleData and the views. It is called from the success listener, or from
	 * onActivityCreated when data was restored.
	 */
	final void renderArticle()
	{
		String html = buildHtml(this.articleData);
		webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

		// Swaps the loading state for the page once the HTML is handed to the web view.
		webView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.INVISIBLE);

	}

	
	/**
	 * Requests settings.cdnBaseUrl + "/p/<id>?locale=<locale>", so id 7 with locale en_US gives
	 * .../p/7?locale=en_US. The request is tagged with articleId so onDestroy can cancel it by the
	 * same tag.
	 */
	private void fetchArticle(String id)
	{
		String url = settings.cdnBaseUrl + String.format("/p/%s?locale=%s", id, locale);
		com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(url, null, new ArticleFetchSuccessListener(this), new ArticleFetchErrorListener(this));
		request.setTag(this.articleId);
		RequestManager.getInstance(getActivity()).addToRequestQueue(request);
		
	}
	
	final ArrayList<String> extractImageUrls(String html)
	{
		ArrayList<String> urls = new ArrayList<String>();
		String regex = "<a[^>]+>[^(<a)]*<img[^>]+>";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(html);
		while (matcher.find()){
			String temp = matcher.group();
			String linkUrl = temp.replaceAll(".*href=\"([^\\s]+)\".*", "$1");
			String srcUrl = temp.replaceAll(".*src=\"([^\\s]+)\".*", "$1");
			if (!TextUtils.isEmpty(linkUrl) && linkUrl.equals(srcUrl) && srcUrl.matches("http://[^\\s]+\\.(jpg|png)")){
				urls.add(srcUrl);
			}
		}
		return urls;
	}
	
	public String getArticleId()
	{
		return this.articleId;
	}
	
	/**
	 * Called by the pager for each instantiated page; clearing loadFromArgs keeps onCreate from
	 * overwriting this id with a saved one.
	 */
	public void setArticleId(String id)
	{
		this.articleId = id;
		this.loadFromArgs = false;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		// Placeholder page: have the activity load the next page of articles
		if ("-1".equals(this.articleId)){
			((GigArticleActivity)getActivity()).loadNextPage();
			return;
		}
		
		// Restored data is shown without a new request; otherwise the success listener renders the
		// fetched article.
		if (this.articleData == null) {
			fetchArticle(this.articleId);
		}else {
			renderArticle();
		}
	}
	
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		// Only a GigArticleActivity supplies a font size; with any other host fontSize stays 0.
		if (activity instanceof GigArticleActivity)
		{
			GigArticleActivity a = (GigArticleActivity)activity;
			// The activity's size is the stored one, so a page rebuilt from its state shows it too.
			this.fontSize = a.getFontSize();
		}
	}

	@Override
	public void onClick(View view) {
		// Jumps back to the top and hides the button until ScrollTopButtonRunnable shows it again.
		if (view.getId() == ViewIds.ArticleTopBtn)
		{
			webView.scrollTo(0, 0);
			topButton.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Supplies cdnBaseUrl for fetchArticle.
		this.settings = GigcasaApplication.getInstance(getActivity());
		// Saved state always restores the image list, but restores id and data only when the pager
		// has not already set the id.
		if (savedInstanceState != null)
		{
			if (this.loadFromArgs)
			{
				this.articleId = savedInstanceState.getString("article_id");
				this.articleData = savedInstanceState.getParcelable("article_data");
			}
			this.imageUrls = savedInstanceState.getStringArrayList("article_image_url_list");
		}
		
		// Locale string, such as en_US, sent with every article request.
		this.locale = getResources().getConfiguration().locale.toString();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(LayoutRes.fragment_article_layout, null);
		
		infoTextView = (TextView)view.findViewById(ViewIds.ArticleInfoTextView);
		progressBar = (ProgressBar)view.findViewById(ViewIds.ArticleProgressBar);
		webView = (WebView)view.findViewById(ViewIds.ArticleWebview);
		
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// fontSize was set in onAttach, which runs before this.
		webView.getSettings().setDefaultFontSize(fontSize);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		
		topButton = (ImageButton)view.findViewById(ViewIds.ArticleTopBtn);
		topButton.setOnClickListener(this);
		topButton.setVisibility(View.INVISIBLE);
		
		// Starts in the loading state: only the spinner shows until a listener or renderArticle
		// swaps the views.
		infoTextView.setVisibility(View.INVISIBLE);
		webView.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.VISIBLE);

		// Touches schedule the back-to-top check, and the client intercepts every link the page
		// opens.
		webView.setOnTouchListener(new ArticleTouchListener(this));
		
		webView.setWebViewClient(new ArticleWebViewClient(this));

		
		return view;
	}

	

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
		// The web view is null if no view was ever created.
		if (webView != null)
		{
			webView.stopLoading();
			webView.clearCache(true);
		}
		
		// Cancels any pending request that fetchArticle tagged with this id.
		if (this.articleId != null){
			RequestManager.getInstance(getActivity()).cancelAll(this.articleId);
		}
	}


	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Keys match the ones onCreate reads back.
		outState.putString("article_id", articleId);
		outState.putParcelable("article_data", articleData);
		outState.putStringArrayList("article_image_url_list", imageUrls);
	}


	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		// Copies the id at once so it is set before onCreate and before the pager calls
		// getArticleId.
		this.articleId = args.getString("article_id");
	}
	
}
