/*
 * Shows a swipeable pager of articles whose list, page number, position and category come from the
 * launching intent or from saved state, and records a screen view each time an article is
 * selected. The font-size menu action shows an overlay with a seek bar. The overlay fades out
 * after a delay, and the size the user picks is saved to preferences and pushed to the article web
 * views currently attached to the pager. loadNextPage queues a JSON array request for the next
 * grid or search page, tagged with the category id so that onDestroy can cancel it. The activity
 * also drives a banner ad through its pause, resume and destroy calls.
 */
package com.solvelin.gigcasa;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.solvelin.login.LoginActivity;
import com.solvelin.net.Logger;
import com.solvelin.gigcasa.data.GigData;
import com.solvelin.imageloader.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class GigArticleActivity extends LoginActivity implements ViewPager.OnPageChangeListener, Animation.AnimationListener, SeekBar.OnSeekBarChangeListener {
    private GigcasaApplication appConfig;
    private SharedPreferences prefs;

    private LinearLayout adLayout;
    private AdView adView;
    private AdRequest adRequest;

    ArticlePagerAdapter pagerAdapter;

    private ViewPager articlePager;

    ArrayList<GigData> dataList;
    private RelativeLayout fontSizeLayout;
    private SeekBar fontSizeSeekBar;

    int page;
    private int pos;
    private String catId;
    private int fontSize;
    private AlphaAnimation fadeAnimation;

    boolean searchGrid;
    private String queryWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	appConfig = GigcasaApplication.getInstance(this);

	prefs = PreferenceManager.getDefaultSharedPreferences(this);

	setContentView(LayoutRes.activity_gigarticle);

	getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	getSupportActionBar().setTitle(StringRes.app_name);

	if (savedInstanceState == null) {	    
	    Intent intent = getIntent();
	    dataList = intent.getParcelableArrayListExtra("intent_arg_datalist");
	    page = intent.getIntExtra("intent_arg_page", 1);
	    // When the extra is missing, the start position defaults to 1, not 0.
	    pos = intent.getIntExtra("intent_arg_pos", 1);	
	    catId = intent.getStringExtra("intent_arg_catid");

	    searchGrid = intent.getBooleanExtra("intent_arg_issearchgrid", false);

	    // a placeholder entry at the end marks the slot for loading more articles
	    if (dataList.size() >= 50 || searchGrid) {
		GigData dummyData = new GigData();
		// Id "-1" is the marker that trackArticleScreen and the share action test for, so both skip
		// this entry.
		dummyData.setId("-1");
		dataList.add(dummyData);
	    }
	    
	    if (searchGrid) {
		queryWord = intent.getStringExtra("intent_arg_query");
	    }
	} else {
	    // The saved list already holds any placeholder added on the first start, so no second one
	    // is appended here.
	    dataList = savedInstanceState.getParcelableArrayList("data_list");
	    page = savedInstanceState.getInt("page");
	    pos = savedInstanceState.getInt("pos");
	    catId = savedInstanceState.getString("cat_id");
	    searchGrid = savedInstanceState.getBoolean("is_search_grid");
	    if (searchGrid) {
		queryWord = savedInstanceState.getString("query_word");
	    }
	}	

	fontSizeLayout = (RelativeLayout) findViewById(ViewIds.ArticleFontSizeInclude);
	// The seek bar counts from a base of 10, so a stored size of 16 (the default) becomes progress
	// 6, and onProgressChanged adds the 10 back.
	fontSize = prefs.getInt("webview_font_size", 16);
	fontSizeSeekBar = (SeekBar) fontSizeLayout.findViewById(ViewIds.FontSizeSeekBar);
	fontSizeSeekBar.setOnSeekBarChangeListener(this);	
	fontSizeSeekBar.setProgress(fontSize - 10);
	// The overlay stays hidden until the font-size menu action shows it.
	fontSizeLayout.setVisibility(View.INVISIBLE);

	pagerAdapter = new ArticlePagerAdapter(this, getSupportFragmentManager());

	articlePager = (ViewPager) findViewById(ViewIds.ArticleViewPager);
	articlePager.setAdapter(pagerAdapter);
	// pos must be a valid index into dataList, or trackArticleScreen fails on get(pos). The listener is
	// attached afterwards, so this first selection is tracked by the direct call below, not by
	// onPageSelected.
	articlePager.setCurrentItem(pos);
	articlePager.setOnPageChangeListener(this);
	// Up to two pages on each side of the current one stay alive as pager children, and those are
	// the pages that onStopTrackingTouch restyles.
	articlePager.setOffscreenPageLimit(2);

	trackArticleScreen();

	fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
	fadeAnimation.setDuration(getResources().getInteger(
		android.R.integer.config_shortAnimTime));
	fadeAnimation.setAnimationListener(this);

	adLayout = (LinearLayout) findViewById(ViewIds.AdLayout);
	adView = new AdView(this);
	adView.setAdUnitId(appConfig.bannerAdUnitId);
	adView.setAdSize(AdSize.SMART_BANNER);
	adLayout.addView(adView);
	adRequest = new AdRequest.Builder().build();

	// Start loading the ad.
	adView.loadAd(adRequest);
    }

    private void trackArticleScreen() {
	// For an article id "123", the recorded screen path is "/p/123".
	String articleId = dataList.get(pos).getId();		
	if (!"-1".equals(articleId)) {
	    String url = String.format("/p/%s", articleId);
	    appConfig.trackScreen(url);	
	}

    }

    public void loadNextPage() {
	// The page field is not advanced here, so a current page of 1 always asks for page 2 until
	// something else updates page.
	int requestPage = page + 1;
	String locale = getResources().getConfiguration().locale.toString();
	String url;
	// Browsing uses the grid endpoint sorted by date, while search mode sends the stored query
	// word with the category as root id.
	if (!searchGrid) {
	    url = appConfig.cdnBaseUrl
		    + String.format("/grid/?page=%s&cat=%s&locale=%s&order_by=%s", requestPage, catId, locale, "date");	    
	} else {	    
	    url = appConfig.cdnBaseUrl
		+ String.format("/search/p/?Rootcatid=%s&page=%s&search_string=%s&locale=%s", catId, requestPage, queryWord, locale);
	}

	Log.i("GigArticleActivity", "page = " + requestPage + ", url = "
		+ url);
	com.android.volley.toolbox.JsonArrayRequest request = new com.android.volley.toolbox.JsonArrayRequest(url,
		new ArticleListSuccessListener(this),
		new ArticleListErrorListener(this));
	// Caching is off so that each call fetches the list again instead of replaying an earlier
	// response.
	request.setShouldCache(false);
	// Tagging with the category id lets onDestroy drop pending requests through cancelAll(catId);
	// with a null catId nothing is cancelled.
	request.setTag(catId);
	RequestManager.getInstance(this).addToRequestQueue(request);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
	// Inflate the menu; this adds items to the action bar if it is present.
	getMenuInflater().inflate(MenuRes.gigarticle, menu);
	return super.onCreateOptionsMenu(menu);
    }

    // called when the pager swipes
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
	// pos must be updated first, because trackArticleScreen reads the article at pos.
	pos = position;
	trackArticleScreen();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
	// Destroy the AdView.
	adView.destroy();

	super.onDestroy();
	if (catId != null)
	    RequestManager.getInstance(this).cancelAll(catId);
    }

    @Override
    protected void onPause() {
	adView.pause();
	super.onPause();
    }

    @Override
    protected void onResume() {
	super.onResume();
	adView.resume();
    }

    @Override
    protected void onStop() {
	super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
	super.onSaveInstanceState(outState);
	// The whole list is saved, including any placeholder, together with page, position, category
	// and search flag, so that onCreate can rebuild the same pager.
	outState.putParcelableArrayList("data_list", dataList);
	outState.putInt("page", page);
	outState.putInt("pos", pos);
	outState.putString("cat_id", catId);
	outState.putBoolean("is_search_grid", searchGrid);
	if (searchGrid) {
	    outState.putString("query_word", queryWord);
	}
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
	int itemId = item.getItemId();
	if (itemId == android.R.id.home) {
	    finish();
	} else if (itemId == ViewIds.action_share) {
	    String articleId = dataList.get(pos).getId();
	    // The placeholder entry has nothing to share, so the action does nothing on it.
	    if (!articleId.equals("-1")) {
		String accountId = getAccountId();			
		appConfig.trackEvent("ui_action", "share_item", articleId + "_" + accountId, 0L);
		// articleUrlFormat takes the article id as its single format argument, and the result is
		// sent after the title on a new line.
		String shareUrl = String.format(appConfig.articleUrlFormat, articleId);
		String title = dataList.get(pos).getTitle();
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + shareUrl);
		startActivity(Intent.createChooser(intent,
			getString(StringRes.action_share)));
	    }	    
	} else if (itemId == ViewIds.action_fontsize) {
	    // A second press hides the overlay at once and clears any pending fade.
	    if (fontSizeLayout.isShown()) {
		fontSizeLayout.clearAnimation();
		fontSizeLayout.setVisibility(View.INVISIBLE);
	    } else {
		fontSizeLayout.setVisibility(View.VISIBLE);
		fadeAnimation.reset();
		// The fade waits 5000 ms before it begins and then runs for the platform's short animation
		// time; onAnimationEnd hides the overlay at the end.
		fadeAnimation.setStartOffset(5 * 1000);
		fontSizeLayout.startAnimation(fadeAnimation);
	    }

	}
	return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
	if ((animation instanceof AlphaAnimation)) {
	    if (fontSizeLayout.isShown()) {
		// The alpha change is not kept after the animation ends, so the view must be made
		// invisible here, or it would reappear fully opaque.
		fontSizeLayout.setVisibility(View.INVISIBLE);
	    }
	}
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
	if (animation instanceof AlphaAnimation) {
	    // This keeps the overlay visible for the whole fade, even if it was hidden before the
	    // animation started.
	    if (!fontSizeLayout.isShown()) {
		fontSizeLayout.setVisibility(View.VISIBLE);
	    }
	}
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
	    boolean fromUser) {
	// Only the in-memory value changes while dragging; it is saved and applied when the touch
	// ends.
	fontSize = progress + 10;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
	// Stops the overlay fading away while the user drags the bar. cancel() ends the fade through
	// onAnimationEnd, which hides the overlay, so the listener is set aside for it.
	fadeAnimation.setAnimationListener(null);
	fadeAnimation.cancel();
	fadeAnimation.setAnimationListener(this);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
	// commit writes the preference synchronously before the pages are restyled.
	prefs.edit().putInt("webview_font_size", fontSize).commit();
	if (articlePager != null) {
	    int childCount = articlePager.getChildCount();
	    // Only the pages currently attached to the pager are updated; getFontSize exposes the same
	    // value to other callers.
	    for (int i=0; i<childCount; i++) {
		View view = articlePager.getChildAt(i);
		if (view != null) {
		    WebView webView = (WebView) view
			    .findViewById(ViewIds.ArticleWebview);
		    webView.getSettings().setDefaultFontSize(fontSize);
		    view.invalidate();
		}
	    }
	}

	// Releasing the bar restarts the 5-second delay before the overlay fades.
	fadeAnimation.reset();
	fadeAnimation.setStartOffset(5 * 1000);
	fontSizeLayout.startAnimation(fadeAnimation);	
    }
    
    public int getFontSize() {
	return fontSize;
    }
    
    /**
     * Shares "title url" through the Facebook app if an activity from that package can handle a
     * plain-text send; otherwise it opens the web sharer page with the same text appended to its
     * query. The share is also recorded as an event keyed by article id and account id.
     */
    public void shareToFacebook(String title, String articleId) {
	String accountId = getAccountId();		
	appConfig.trackEvent("ui_action", "share_fb", articleId + "_" + accountId, 0L);
	String url = String.format(appConfig.articleUrlFormat, articleId);
	Logger.log("share link = " + url);
	String shareText = title + " " + url;	    

	Intent intent = new Intent(Intent.ACTION_SEND);
	intent.setType("text/plain");
	intent.putExtra(Intent.EXTRA_TEXT, shareText);

	// See if official Facebook app is found
	boolean facebookAppFound = false;
	List<ResolveInfo> matches = getPackageManager().queryIntentActivities(intent, 0);
	for (ResolveInfo info : matches) {
	    // The package name is lowercased before the comparison, and the first match wins.
	    if (info.activityInfo.packageName.toLowerCase().equals("com.facebook.katana")) {
		intent.setPackage(info.activityInfo.packageName);
		facebookAppFound = true;
		break;
	    }
	}

	// As fallback, launch sharer.php in a browser
	if (!facebookAppFound) {
	    String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + shareText;
	    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
	}

	startActivity(intent);	
    }

}
