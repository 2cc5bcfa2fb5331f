/*
 * Robolectric tests of the article screen. Each test starts from openFirstArticle, which launches
 * the main activity, waits for the first tab's 50 items, taps the first one and builds the started
 * GigArticleActivity from its intent. The article helper finds a page's fragment by id among the
 * activity's fragments. The client helper returns the WebViewClient that the fragment installed,
 * so tests can hand it links as if the user had tapped them. The tests then check the built HTML,
 * paging past the placeholder, the stored font size, sharing, and what author, picture and plain
 * links start.
 */
package com.solvelin.gigcasa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solvelin.imagepager.ImagePagerActivity;
import com.solvelin.imagepager.ImagePagerSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
	/** Taps the first item of the first tab and opens the article screen that it starts. */
	static GigArticleActivity openFirstArticle() {
		GigcasaActivity main = AppSupport.launch().get();
		final ArticleListFragment list = (ArticleListFragment) BrowseTest.tabs(main).currentFragment;
		// The list fills asynchronously, so waiting for all 50 rows keeps position 0 pointing at a
		// loaded item.
		AppSupport.waitFor(() -> list.gigList.size() == 50);
		list.listView.performItemClick(null, 0, 0);
		// getNextStartedActivity takes the intent off the shadow's queue, so each started intent
		// is returned only once.
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(GigArticleActivity.class.getName(), started.getComponent().getClassName());
		GigArticleActivity activity = Robolectric.buildActivity(GigArticleActivity.class, started).setup().get();
		// Page "1" is built and its data fetched asynchronously, and both must exist before the
		// tests read its WebView or image list.
		AppSupport.waitFor(() -> article(activity, "1") != null && article(activity, "1").articleData != null);
		return activity;
	}

	/**
	 * Returns the ArticleFragment whose getArticleId equals id, or null when the fragment manager
	 * holds no such page, for example a page the pager has not built.
	 */
	static ArticleFragment article(GigArticleActivity activity, String id) {
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (f instanceof ArticleFragment && id.equals(((ArticleFragment) f).getArticleId())) {
				return (ArticleFragment) f;
			}
		}
		return null;
	}

	static WebViewClient client(ArticleFragment fragment) {
		// The shadow records the client passed to setWebViewClient, so calling it directly plays a
		// tapped link without a real page load.
		return shadowOf(fragment.webView).getWebViewClient();
	}

	@Test
	public void anOpenedItemShowsItsArticleAndThePlaceholderPageLoadsMore() {
		GigArticleActivity activity = openFirstArticle();
		ArticleFragment first = article(activity, "1");
		// The page is filled with loadDataWithBaseURL, so the last such call holds the built HTML.
		String html = shadowOf(first.webView).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("<h1>Home tip 1</h1>"));
		// The author link uses the "author:" scheme followed by the author id, which
		// theAuthorLinkOpensTheProfile feeds back to the client.
		assertTrue(html.contains("href=\"author: 2\">Tony Chan</a>"));
		assertEquals(1, first.imageUrls.size());
		Map<String, String> hit = AppSupport.lastHit(activity);
		// &cd is the screen-name parameter of the last tracker hit recorded for the opened
		// article.
		assertEquals("/p/1", hit.get("&cd"));

		// The list holds 50 loaded items plus one trailing entry with id "-1", the page that loads
		// more.
		assertEquals(51, activity.dataList.size());
		assertEquals("-1", activity.dataList.get(50).getId());
		((ViewPager) activity.findViewById(ViewIds.ArticleViewPager)).setCurrentItem(50);
		// Showing the placeholder at index 50 fetches page 2, which adds 50 items and a new
		// placeholder: 50 + 50 + 1 = 101, with the placeholder again last, at index 100.
		AppSupport.waitFor(() -> activity.dataList.size() == 101);
		assertTrue(AppSupport.server().requests.contains("/grid/?page=2&cat=93&locale=en_US&order_by=date"));
		assertEquals("-1", activity.dataList.get(100).getId());
	}

	@Test
	public void theFontSizeIsStoredAndAppliedToThePages() {
		GigArticleActivity activity = openFirstArticle();
		ViewPager pager = (ViewPager) activity.findViewById(ViewIds.ArticleViewPager);
		// The first page leaves the pager and keeps its state.
		pager.setCurrentItem(4, false);
		// Idling runs the pager's posted work, so page 4 is built and shown before the menu item
		// is picked.
		shadowOf(Looper.getMainLooper()).idle();
		activity.onOptionsItemSelected(new RoboMenuItem(ViewIds.action_fontsize));
		View overlay = activity.findViewById(ViewIds.ArticleFontSizeInclude);
		assertTrue(overlay.isShown());
		// A drawn frame starts the fade, which waits before it begins to fade.
		View screen = activity.getWindow().getDecorView();
		// Drawing the whole decor view into an off-screen bitmap of its own size runs the draw
		// passes that a real frame would.
		screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
		shadowOf(Looper.getMainLooper()).idle();
		SeekBar bar = (SeekBar) activity.findViewById(ViewIds.FontSizeSeekBar);
		SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
		// While the bar is being dragged, the overlay must stay up even after the queued fade work
		// has run.
		listener.onStartTrackingTouch(bar);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(overlay.isShown());
		bar.setProgress(10);
		listener.onStopTrackingTouch(bar);
		// Progress 10 is expected to be stored as 20 under webview_font_size and applied to the
		// shown page. The default of 0 makes a missing write fail the check.
		assertEquals(20, PreferenceManager.getDefaultSharedPreferences(activity).getInt("webview_font_size", 0));
		assertEquals(20, article(activity, activity.dataList.get(4).getId()).webView.getSettings().getDefaultFontSize());

		// Going back to page 1 rebuilds its WebView, so the check shows that pages created after
		// the change also get the stored size.
		pager.setCurrentItem(0, false);
		AppSupport.waitFor(() -> article(activity, "1") != null && article(activity, "1").webView != null);
		assertEquals(20, article(activity, "1").webView.getSettings().getDefaultFontSize());
	}

	@Test
	public void shareSendsTheTitleAndLinkAndIsTracked() {
		GigArticleActivity activity = openFirstArticle();
		activity.onOptionsItemSelected(new RoboMenuItem(ViewIds.action_share));
		// Sharing goes through a chooser that wraps the ACTION_SEND intent.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared text is the title, a newline, then the article link.
		assertEquals("Home tip 1\nhttp://www.portal.example/articles/1", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("share_item", AppSupport.lastHit(activity).get("&ea"));

		ArticleFragment first = article(activity, "1");
		// A true return means the client handled the share link itself rather than letting the
		// WebView load it.
		assertTrue(client(first).shouldOverrideUrlLoading(first.webView, "facebook:Share to Facebook"));
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		// The social share opens a view intent whose data ends with the title and link joined by a
		// space, unlike the newline used in the share menu's text.
		assertTrue(browser.getDataString().endsWith("Home tip 1 http://www.portal.example/articles/1"));
		assertEquals("share_fb", AppSupport.lastHit(activity).get("&ea"));
	}

	@Test
	public void theAuthorLinkOpensTheProfile() {
		GigArticleActivity activity = openFirstArticle();
		ArticleFragment first = article(activity, "1");
		// Feeding the author link starts SourceActivity, and building it from that intent shows
		// the profile it requests.
		client(first).shouldOverrideUrlLoading(first.webView, "author: 2");
		Intent started = shadowOf(activity).getNextStartedActivity();
		SourceActivity source = Robolectric.buildActivity(SourceActivity.class, started).setup().get();
		AuthorFragment author = AppSupport.fragment(source, "fmtag_author");
		AppSupport.waitFor(() -> author.author != null);
		assertEquals("Tony Chan", ((TextView) source.findViewById(ViewIds.AuthorNameText)).getText().toString());
		// The text is compared after trim, so whitespace around the shown content does not affect
		// the check.
		assertEquals("Tony Chan writes about feng shui.", ((TextView) source.findViewById(ViewIds.AuthorContentText)).getText().toString().trim());
		assertTrue(AppSupport.server().requests.contains("/author/profile/2"));
	}

	@Test
	public void aPictureOpensThePagerAndIsSaved() {
		GigArticleActivity activity = openFirstArticle();
		ArticleFragment first = article(activity, "1");
		String picture = first.imageUrls.get(0);
		// Handing one of the page's image URLs to the client starts the image pager.
		client(first).shouldOverrideUrlLoading(first.webView, picture);
		Intent started = shadowOf(activity).getNextStartedActivity();
		ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, started).setup().get();
		AppSupport.waitFor(() -> ImagePagerSupport.loaded(pager));

		pager.onOptionsItemSelected(new RoboMenuItem(ViewIds.action_download_pic));
		File saved = new File(Environment.getExternalStorageDirectory(), "Article Reader/pic/p1.png");
		// The toast announces the finished save, so the file is checked only after the toast
		// appears.
		AppSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
		assertTrue(saved.length() > 0);
		assertEquals("Picture saved to " + saved.getPath(), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anyOtherLinkOpensAChooser() {
		GigArticleActivity activity = openFirstArticle();
		ArticleFragment first = article(activity, "1");
		// A plain http link is also handled by the client and offered through a chooser around an
		// intent carrying the same URL.
		assertTrue(client(first).shouldOverrideUrlLoading(first.webView, "http://www.example.com/more/1"));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("http://www.example.com/more/1", view.getDataString());
	}
}
