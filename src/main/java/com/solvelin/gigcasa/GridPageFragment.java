/*
 * Shows a paged grid of GigData for one category, or for a search within one category, fetched as
 * JSON arrays through the shared request queue. The factories pass category, order and query
 * through setArguments, which copies them into fields. onCreate restores the list, page and
 * loaded-page flags from saved state, or starts at page 1. onActivityCreated shows the items
 * already held or requests the current page. Scrolling near the end asks for the next page, gated
 * by isLoading and hasNextPage, and pull-to-refresh starts again from page 1. Requests carry catId
 * as their tag, so onStop can cancel them and onStart can ask again.
 */
package com.solvelin.gigcasa;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.solvelin.commonview.OnRefreshListener;
import com.solvelin.commonview.PullToRefreshLayout;
import com.solvelin.gigcasa.data.GigData;
import com.solvelin.imageloader.ImageLoader;
import com.solvelin.imageloader.RequestManager;

import java.util.ArrayList;

public class GridPageFragment
extends Fragment
implements View.OnClickListener,
AbsListView.OnScrollListener,
AdapterView.OnItemClickListener,
OnRefreshListener {
    int viewType;
    private String queryWord = "";
    private String locale;
    private GigcasaApplication app;
    /**
     * onScroll starts no request while isLoading is set or hasNextPage is false.
     */
    boolean hasNextPage;
    boolean isLoading;
    boolean hasCallRefresh;
    ImageLoader imageLoader;
    ProgressBar progressBar;
    private SharedPreferences prefs;
    GridView gridView;
    GridAdapter adapter;
    ArrayList<GigData> dataList;
    /**
     * Keyed by page number. A true entry makes onScroll and onStart ask for the following page
     * instead of the current one again.
     */
    SparseBooleanArray loadedPages;
    private int orderBy;
    int page;
    boolean isSearchGrid = false;
    String catId;
    /**
     * Both runnables hold this fragment and are posted to gridView, which is why setActive and
     * onStop remove them from it.
     */
    private Runnable showRunnable = new GridShowRunnable(this);
    Runnable trackRunnable = new GridTrackRunnable(this);
    PullToRefreshLayout refreshLayout;
    /** Set when onStop cancels a page request that has not arrived; onStart asks for it again. */
    private boolean reloadOnStart;

    public static GridPageFragment newInstance(int orderBy, String catId) {
        GridPageFragment gridPageFragment = new GridPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_by", orderBy);
        bundle.putString("cat_id", catId);
        gridPageFragment.setArguments(bundle);
        return gridPageFragment;
    }

    /**
     * The page is requested for catId. Search uses the query word; otherwise orderBy 2 sorts by
     * views and any other value, including the default 0, sorts by date.
     */
    private void loadPage(int page) {
        String url;
        if (this.isSearchGrid) {
            url = this.app.cdnBaseUrl + String.format("/search/p/?Rootcatid=%s&page=%s&search_string=%s&locale=%s", this.catId, page, this.queryWord, this.locale);
        } else {
            String order = "date";
            if (this.orderBy == 2) {
                order = "views";
            }
            url = this.app.cdnBaseUrl + String.format("/grid/?page=%s&cat=%s&locale=%s&order_by=%s", page, this.catId, this.locale, order);
        }
        Log.i("GridFragment", "page = " + page + ", url = " + url);
        // Caching is off, so each page, including a refreshed page 1, is not served from Volley's
        // cache.
        com.android.volley.toolbox.JsonArrayRequest request = new com.android.volley.toolbox.JsonArrayRequest(url, new GridResponseListener(this), new GridErrorListener(this));
        request.setShouldCache(false);
        // onStop's cancelAll matches requests by this catId tag.
        request.setTag(this.catId);
        RequestManager.getInstance(this.getActivity()).addToRequestQueue(request);
    }

    @Override
    public void onRefresh() {
        this.page = 1;
        // Clearing loadedPages keeps onScroll from stepping past page 1. Setting isLoading keeps
        // onScroll from starting another request while it stays set.
        this.loadedPages.clear();
        this.isLoading = true;
        this.hasCallRefresh = true;
        this.hasNextPage = true;
        this.loadPage(this.page);
    }

    /**
     * Turning the page inactive also drops a pending trackRunnable, not just the wait for the grid.
     */
    public void setActive(boolean active) {
        // Before onCreateView, gridView is null and the call does nothing.
        if (this.gridView != null) {
            if (active) {
                this.gridView.post(this.showRunnable);
            } else {
                this.gridView.removeCallbacks(this.showRunnable);
                this.gridView.removeCallbacks(this.trackRunnable);
            }
        }
    }

    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // If dataList already holds items, they are shown at once with no request. Otherwise the
        // current page is fetched, which is page 1 for a new fragment.
        if (this.dataList.size() > 0) {
            this.progressBar.setVisibility(View.INVISIBLE);
            this.refreshLayout.setVisibility(View.VISIBLE);
            this.gridView.setVisibility(View.VISIBLE);
            this.adapter.notifyDataSetChanged();
        } else {
            this.loadPage(this.page);
        }
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public void onClick(View view) {
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.app = GigcasaApplication.getInstance(this.getActivity());
        this.locale = this.getResources().getConfiguration().locale.toString();
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.getActivity());
        // view_type 1, the default, gives the multi-column layout in onCreateView; any other value
        // gives one column.
        this.viewType = this.prefs.getInt("view_type", 1);
        if (this.loadedPages == null) {
            this.loadedPages = new SparseBooleanArray();
        }
        if (bundle != null) {
            this.catId = bundle.getString("cat_id");
            this.dataList = bundle.getParcelableArrayList("data_list");
            this.page = bundle.getInt("page");
            this.orderBy = bundle.getInt("order_by");
            // The saved flags carry no page numbers, so they are keyed back as pages 1, 2, 3 in
            // their saved order.
            boolean[] loaded = bundle.getBooleanArray("loaded_page");
            for (int i = 0; i < loaded.length; ++i) {
                this.loadedPages.append(i + 1, loaded[i]);
            }
            this.hasNextPage = bundle.getBoolean("has_next_page");
            this.hasCallRefresh = bundle.getBoolean("has_call_refresh");
            this.isSearchGrid = bundle.getBoolean("is_search_grid");
            if (this.isSearchGrid) {
                this.queryWord = bundle.getString("query_word");
            }
        } else {
            // A new fragment starts at page 1 with hasNextPage set, so scrolling can ask for more.
            this.hasNextPage = true;
            this.dataList = new ArrayList<GigData>();
            this.page = 1;
        }
        this.adapter = new GridAdapter(this, this.getActivity());
        int minSide = Math.min(this.getResources().getDisplayMetrics().widthPixels, this.getResources().getDisplayMetrics().heightPixels);
        // Images target the shorter screen side at a 3:2 ratio. For example, a 1080 by 1920 pixel
        // screen gives 1080 by 720.
        int targetHeight = (int)(0.6666667f * (float)minSide);
        if (this.imageLoader == null) {
            this.imageLoader = new ImageLoader(this.getActivity(), "grid", R.drawable.empty_photo, 0);
        }
        this.imageLoader.setFadeIn(true);
        if (this.imageLoader != null) {
            this.imageLoader.setTargetSize(minSide, targetHeight);
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_grid_layout, null);
        this.progressBar = (ProgressBar)view.findViewById(R.id.GridProgressBar);
        this.refreshLayout = (PullToRefreshLayout)view.findViewById(R.id.GridRefreshLayout);
        this.refreshLayout.setPullDownText(R.array.text_array_pulldowntext);
        // The refresh layout and grid start invisible while the progress bar shows;
        // onActivityCreated makes them visible when items are already held.
        this.refreshLayout.setVisibility(View.INVISIBLE);
        this.refreshLayout.setOnRefreshListener(this);
        this.gridView = (GridView)view.findViewById(R.id.ArticleGridView);
        this.gridView.setOnItemClickListener(this);
        this.gridView.setOnScrollListener(this);
        this.gridView.setAdapter(this.adapter);
        this.gridView.setVisibility(View.INVISIBLE);
        this.gridView.setSelector(R.drawable.grid_selector);
        this.gridView.setDrawSelectorOnTop(true);
        this.gridView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        float density = this.getResources().getDisplayMetrics().density;
        // screen width in dp first, then replaced by the column count
        int numColumns = (int)((float)this.getResources().getDisplayMetrics().widthPixels / density);
        // Example: a screen 1280 pixels wide at density 2 is 640dp. That gives 2 columns in
        // portrait (600 or more) and 2 in landscape (480 to 799). Landscape at 800dp or more gives
        // 3.
        if (this.viewType == 1) {
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (numColumns >= 800) {
                    numColumns = 3;
                } else if (numColumns >= 480) {
                    numColumns = 2;
                } else {
                    numColumns = 1;
                }
            } else if (numColumns >= 600) {
                numColumns = 2;
            } else {
                numColumns = 1;
            }
        } else {
            numColumns = 1;
        }
        this.gridView.setNumColumns(numColumns);
        // The listener gets the column count and is called on each global layout of the grid.
        this.gridView.getViewTreeObserver().addOnGlobalLayoutListener(new GridWidthLayoutListener(this, numColumns));
        return view;
    }

    public void onDestroy() {
        super.onDestroy();
        // onCreate builds a new loader when it finds this one null.
        this.imageLoader = null;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The article screen gets the whole list, the current page and the tapped position, plus
        // the category id and search flag, and the query for a search grid.
        Intent intent = new Intent(this.getActivity(), GigArticleActivity.class);
        intent.putParcelableArrayListExtra("intent_arg_datalist", this.dataList);
        intent.putExtra("intent_arg_page", this.page);
        intent.putExtra("intent_arg_pos", position);
        intent.putExtra("intent_arg_catid", this.catId);
        intent.putExtra("intent_arg_issearchgrid", this.isSearchGrid);
        if (this.isSearchGrid) {
            intent.putExtra("intent_arg_query", this.queryWord);
        }
        this.getActivity().startActivity(intent);
    }

    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("cat_id", this.catId);
        bundle.putParcelableArrayList("data_list", this.dataList);
        bundle.putInt("page", this.page);
        bundle.putBoolean("has_next_page", this.hasNextPage);
        bundle.putBoolean("has_call_refresh", this.hasCallRefresh);
        bundle.putBoolean("is_search_grid", this.isSearchGrid);
        if (this.isSearchGrid) {
            bundle.putString("query_word", this.queryWord);
        }
        // Only the flag values are saved, in ascending page order; onCreate puts them back under
        // keys 1, 2, 3 and so on.
        int n = this.loadedPages.size();
        boolean[] loaded = new boolean[n];
        for (int i = 0; i < n; ++i) {
            loaded[i] = this.loadedPages.valueAt(i);
        }
        bundle.putBooleanArray("loaded_page", loaded);
        bundle.putInt("order_by", this.orderBy);
    }

    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A total of 0 means nothing is shown yet; the first page comes from onActivityCreated,
        // not from scrolling.
        if (totalItemCount > 0 && this.hasNextPage && !this.isLoading) {
            // start loading ahead of the end; the grid looks further ahead than the search list
            int lookAhead = this.isSearchGrid ? firstVisibleItem + visibleItemCount : firstVisibleItem + visibleItemCount * 3;
            // Example: with firstVisibleItem 10, 6 visible and 28 items, the grid computes 10 + 18
            // = 28 and sends a request. The search list computes 16 and waits.
            if (lookAhead >= totalItemCount) {
                int nextPage = this.page;
                // The page number moves on only if the current page is marked loaded; otherwise
                // the current page is requested again.
                if (this.loadedPages.get(this.page)) {
                    ++nextPage;
                }
                this.isLoading = true;
                this.loadPage(nextPage);
            }
        }
    }

    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }

    public void onStart() {
        super.onStart();
        if (this.reloadOnStart) {
            this.reloadOnStart = false;
            this.loadPage(this.loadedPages.get(this.page) ? this.page + 1 : this.page);
        }
    }

    public void onStop() {
        super.onStop();
        // Cancels the queued requests tagged with this catId, as loadPage tags them.
        RequestManager.getInstance(this.getActivity()).cancelAll(this.catId);
        // A page is on its way while paging or refreshing, or while the first page is awaited.
        this.reloadOnStart = this.isLoading || this.progressBar.getVisibility() == View.VISIBLE;
        // Pending show and track runnables are dropped, so neither runs while the fragment is
        // stopped.
        this.gridView.removeCallbacks(this.showRunnable);
        this.gridView.removeCallbacks(this.trackRunnable);
    }

    /**
     * Overrides the framework method and copies the values into fields without calling super. A
     * missing is_search_grid means a category grid, and a missing order_by reads as 0, which sorts
     * by date.
     */
    public void setArguments(Bundle bundle) {
        this.catId = bundle.getString("cat_id");
        this.isSearchGrid = bundle.getBoolean("is_search_grid", false);
        this.orderBy = bundle.getInt("order_by");
        if (this.isSearchGrid) {
            this.queryWord = bundle.getString("query_word");
        }
    }

    /**
     * No order_by is passed, since the search URL in loadPage does not use the order.
     */
    public static GridPageFragment newSearchInstance(String catId, String query) {
        GridPageFragment gridPageFragment = new GridPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cat_id", catId);
        bundle.putString("query_word", query);
        bundle.putBoolean("is_search_grid", true);
        gridPageFragment.setArguments(bundle);
        return gridPageFragment;
    }

    /**
     * orderBy is left at 0, so this grid sorts by date.
     */
    public static GridPageFragment newInstance(String catId) {
        GridPageFragment gridPageFragment = new GridPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cat_id", catId);
        gridPageFragment.setArguments(bundle);
        return gridPageFragment;
    }
}
