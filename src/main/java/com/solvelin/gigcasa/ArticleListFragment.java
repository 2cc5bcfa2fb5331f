/*
 * Shows a paged list of GigData items fetched as JSON arrays: either a category listing ordered by
 * date or views, or a search result list. onCreate restores or sets up the paging state.
 * onActivityCreated then either shows the gigList it already has or requests currentPage. loadPage
 * queues a Volley request whose ListResponseListener and ListErrorListener write back into the
 * shared fields gigList, currentPage, loadedPages, hasNextPage, loading and hasCallRefresh.
 * onScroll asks for the following page as the end nears, onRefresh starts again from page 1, and
 * onStop cancels requests under reqTag so that onStart can ask again for a page that was cut off.
 */
package com.solvelin.gigcasa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.android.volley.toolbox.JsonArrayRequest;
import com.solvelin.commonview.OnRefreshListener;
import com.solvelin.commonview.PullToRefreshLayout;
import com.solvelin.gigcasa.data.GigData;
import com.solvelin.imageloader.ImageLoader;
import com.solvelin.imageloader.ImageLoaderProvider;
import com.solvelin.imageloader.RequestManager;

import java.util.ArrayList;

public class ArticleListFragment extends Fragment implements View.OnClickListener, AbsListView.OnScrollListener,
	AdapterView.OnItemClickListener, OnRefreshListener {

	protected PullToRefreshLayout refreshLayout;
	protected ProgressBar progressBar;
	protected ListView listView;
	protected ListAdapter adapter;
	protected ArrayList<GigData> gigList;
	/**
	 * A value of 2 orders the category listing by views; any other value, including the default 0
	 * left by newInstance, orders it by date.
	 */
	protected int orderBy;
	protected ImageLoader imageLoader;
	/**
	 * Page most recently stored by the response listener, starting at 1; once that page is marked
	 * in loadedPages, the next load asks for currentPage + 1.
	 */
	protected int currentPage;
	/**
	 * Maps a page number to true for each page whose response held items; while page 1 is missing,
	 * the response listener replaces gigList instead of appending to it.
	 */
	protected SparseBooleanArray loadedPages;
	/**
	 * Cleared by ListResponseListener when a non-search page brings fewer than 50 items or a later
	 * page brings none; onScroll then stops loading.
	 */
	protected boolean hasNextPage;
	/**
	 * True while a page requested by onScroll or onRefresh is outstanding, so scrolling queues no
	 * second request; the response listener clears it.
	 */
	protected boolean loading;
	/**
	 * Set by onRefresh so that whichever listener answers ends the pull-to-refresh animation once.
	 */
	protected boolean hasCallRefresh;
	private String locale;
	protected boolean isSearchGrid = false;
	private String queryWord = "";
	/**
	 * Tag put on every page request, by which onStop and onDestroy cancel them together; onCreate
	 * sets it to catId when it is empty.
	 */
	protected String reqTag;
	/** Set when onStop cancels a page request that has not arrived; onStart asks for it again. */
	private boolean reloadOnStart;
	
	String catId;
	GigcasaApplication appConfig;
	
	public static ArticleListFragment newInstance(String catId) {
		ArticleListFragment fragment = new ArticleListFragment();
		Bundle arguments = new Bundle();
		arguments.putString("cat_id", catId);
		fragment.setArguments(arguments);
		return fragment;
	}
	
	public static ArticleListFragment newSearchInstance(String catId, String query) {
		ArticleListFragment fragment = new ArticleListFragment();
		Bundle arguments = new Bundle();
		arguments.putString("cat_id", catId);
		arguments.putString("query_word", query);
		arguments.putBoolean("is_search_grid", true);
		fragment.setArguments(arguments);
		return fragment;
	}

	/**
	 * Builds the page URL on the CDN base. For a search with catId 5 and page 2 this gives
	 * /search/p/?Rootcatid=5&page=2&search_string=... with queryWord inserted as it stands;
	 * otherwise it gives /grid/?page=2&cat=5&locale=...&order_by=date, or views when orderBy is 2.
	 */
	protected String buildUrl(int page) {
		String url = null;
		if (isSearchGrid) {
			url = appConfig.cdnBaseUrl + String.format("/search/p/?Rootcatid=%s&page=%s&search_string=%s&locale=%s", catId, page, queryWord, locale);
		} else {			
			String orderStr = orderBy==2?"views":"date";
			url = appConfig.cdnBaseUrl + String.format("/grid/?page=%s&cat=%s&locale=%s&order_by=%s", page, catId, locale,orderStr);
		}
		return url;
	}

	@Override
	public void onRefresh() {
		// Page 1 with an empty loadedPages makes the response listener treat the answer as a first
		// page and replace gigList; loading blocks scroll loads until the answer arrives.
		currentPage = 1;
		loadedPages.clear();
		loading = true;
		hasCallRefresh = true;
		hasNextPage = true;
		loadPage(currentPage);
	}

	/**
	 * Activating the page posts ListShowRunnable. Deactivating removes both runnables, so no
	 * tracking call that is already scheduled still fires.
	 */
	public void setActive(boolean active) {
		if (listView != null) {
			if (active) {
				listView.post(showRunnable);
			} else {
				listView.removeCallbacks(showRunnable);
				listView.removeCallbacks(trackRunnable);
			}
		}
	}

	/**
	 * Caching is off, so each page is fetched anew; the tag lets onStop and onDestroy cancel it.
	 * The answer goes to ListResponseListener or ListErrorListener.
	 */
	protected void loadPage(int page) {
		String url = buildUrl(page);
		Log.i("ListFragment", "page = " + page + ", url = " + url);
		JsonArrayRequest request = new JsonArrayRequest(url, new ListResponseListener(this), new ListErrorListener(this));
		request.setShouldCache(false);
		request.setTag(reqTag);
		RequestManager.getInstance(getActivity()).addToRequestQueue(request);
	}
	
	/**
	 * Kept as one instance so that setActive and onStop can remove exactly the callback that was
	 * posted.
	 */
	private Runnable showRunnable = new ListShowRunnable(this);
	
	Runnable trackRunnable = new ListTrackRunnable(this);
	
	/**
	 * Runs after onCreate and onCreateView. A restored non-empty gigList is shown at once;
	 * otherwise currentPage is requested while the list stays hidden.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (gigList.size() > 0) {
			progressBar.setVisibility(View.INVISIBLE);
			refreshLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.VISIBLE);
			adapter.notifyDataSetChanged();
		} else {
			loadPage(currentPage);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// imageLoader stays null when the activity offers none, and ListAdapter then skips
		// thumbnails.
		if (activity instanceof ImageLoaderProvider) {
			imageLoader = ((ImageLoaderProvider) activity).getImageLoader();
		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appConfig = GigcasaApplication.getInstance(getActivity());
		locale = getResources().getConfiguration().locale.toString();
		
		if (loadedPages == null) {
			loadedPages = new SparseBooleanArray();
		}

		// Restores what onSaveInstanceState wrote; these values replace the ones set from the
		// arguments.
		if (savedInstanceState != null) {
			catId = savedInstanceState.getString("cat_id");
			gigList = savedInstanceState.getParcelableArrayList("data_list");
			currentPage = savedInstanceState.getInt("page");
			boolean[] array = savedInstanceState.getBooleanArray("loaded_page");
			// Saved flags come back under page numbers 1, 2, 3 and so on, in the order they were
			// stored.
			for (int i=0; i<array.length; i++) {
				loadedPages.append(i+1, array[i]);
			}
			hasNextPage = savedInstanceState.getBoolean("has_next_page");
			hasCallRefresh = savedInstanceState.getBoolean("has_call_refresh");
			isSearchGrid = savedInstanceState.getBoolean("is_search_grid");
			if (isSearchGrid) {
				queryWord = savedInstanceState.getString("query_word");
			}
			orderBy = savedInstanceState.getInt("order_by");
			reqTag = savedInstanceState.getString("req_tag");
		} else {
			hasNextPage = true;
			gigList = new ArrayList<GigData>();
			currentPage = 1;
		}
		adapter = new ListAdapter(this, getActivity());
		// Images target 96dp when appConfig.listStyle is 3 and 64dp otherwise, with 64dp always as
		// the minimum size.
		int minSize = getResources().getDimensionPixelSize(DimenResourceIds.dp64);
		int targetHeight = minSize;
		if (appConfig.listStyle == 3) {
			targetHeight = getResources().getDimensionPixelSize(DimenResourceIds.dp96);
		}
		if (imageLoader != null) {
			imageLoader.setTargetSize(targetHeight, minSize);
		}
		if (TextUtils.isEmpty(reqTag)) {
			reqTag = catId;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The refresh layout and the list start hidden; the response and error listeners reveal
		// them.
		View v = inflater.inflate(LayoutRes.fragment_list_layout, null);
		progressBar = (ProgressBar) v.findViewById(ViewIds.ListProgressBar);
		refreshLayout = (PullToRefreshLayout) v.findViewById(ViewIds.ListRefreshLayout);
		refreshLayout.setPullDownText(ArrayResourceIds.text_array_pulldowntext);
		refreshLayout.setVisibility(View.INVISIBLE);
		refreshLayout.setOnRefreshListener(this);
		listView = (ListView) v.findViewById(ViewIds.ArticleListView);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
		listView.setAdapter(adapter);
		listView.setVisibility(View.INVISIBLE);
		listView.setSelector(Drawables.grid_selector);
		listView.setDrawSelectorOnTop(true);
		listView.setScrollBarStyle(ListView.SCROLLBARS_OUTSIDE_OVERLAY);
		return v;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops outstanding page requests so that no listener answers for this fragment after it
		// is destroyed.
		RequestManager.getInstance(getActivity()).cancelAll(reqTag);
		imageLoader = null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// Hands the whole loaded list to GigArticleActivity, together with its page, the tapped
		// position, the category and any search word.
		Intent intent = new Intent(getActivity(), GigArticleActivity.class);
		intent.putParcelableArrayListExtra("intent_arg_datalist", gigList);
		intent.putExtra("intent_arg_page", currentPage);
		intent.putExtra("intent_arg_pos", pos);
		intent.putExtra("intent_arg_catid", catId);
		intent.putExtra("intent_arg_issearchgrid", isSearchGrid);
		if (isSearchGrid) {
			intent.putExtra("intent_arg_query", queryWord);
		}
		getActivity().startActivity(intent);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("cat_id", catId);
		outState.putParcelableArrayList("data_list", gigList);
		outState.putInt("page", currentPage);
		outState.putBoolean("has_next_page", hasNextPage);
		outState.putBoolean("has_call_refresh", hasCallRefresh);
		outState.putBoolean("is_search_grid", isSearchGrid);
		if (isSearchGrid) {
			outState.putString("query_word", queryWord);
		}
		// Only the flags of loadedPages are saved, in key order; their page numbers are rebuilt on
		// restore.
		boolean[] array = new boolean[loadedPages.size()];
		for (int i=0; i<array.length; i++) {
			array[i] = loadedPages.valueAt(i);
		}
		outState.putBooleanArray("loaded_page", array);
		outState.putInt("order_by", orderBy);
		outState.putString("req_tag", reqTag);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Example for a category list: 10 visible rows starting at row 25 of 55 gives 10*3+25 = 55
		// ≥ 55, so the next page loads while two screens remain; a search list waits until 45+10 ≥
		// 55.
		if (totalItemCount > 0 && hasNextPage && !loading) {
			// search results load at the very end, other lists load ahead of time
			boolean isLast = isSearchGrid ? firstVisibleItem + visibleItemCount >= totalItemCount : visibleItemCount * 3 + firstVisibleItem >= totalItemCount;
			if (isLast) {
				// If currentPage already holds data, the page after it is requested; if not, for
				// example after a failed first load, currentPage is requested again.
				int page = currentPage;
				if (loadedPages.get(page)) {
					page++;
				}
				loading = true;
				loadPage(page);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onStart() {
		super.onStart();
		if (reloadOnStart) {
			reloadOnStart = false;
			// Makes the same choice as onScroll: the page after currentPage if currentPage is
			// loaded, otherwise currentPage itself.
			loadPage(loadedPages.get(currentPage) ? currentPage + 1 : currentPage);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (!TextUtils.isEmpty(reqTag)) {
			RequestManager.getInstance(getActivity()).cancelAll(reqTag);
			// A page is on its way while paging or refreshing, or while the first page is awaited.
			reloadOnStart = loading || progressBar.getVisibility() == View.VISIBLE;
		}
		// Tracking stops while the fragment is stopped; only setActive(true) posts it again.
		listView.removeCallbacks(showRunnable);
		listView.removeCallbacks(trackRunnable);
	}
	
	@Override
	public void setArguments(Bundle bundle) {
		catId = bundle.getString("cat_id");
		isSearchGrid = bundle.getBoolean("is_search_grid", false);
		orderBy = bundle.getInt("order_by");
		if (isSearchGrid) {
			queryWord = bundle.getString("query_word");
		}
	}

}
