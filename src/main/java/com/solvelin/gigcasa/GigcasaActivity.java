/*
 * Main screen: loads the category list, shows it as tabs, lets the user drill into a category grid
 * or run a search, and hosts an optional banner ad. loadCategories starts a headless
 * LoadCatFragment with a per-locale cache file and a CDN URL. Its result returns through
 * onGigsLoaded, which turns level-1 categories into tab titles and ids, persists them as
 * comma-joined preference strings, and shows CategoryTabsFragment. onTabChanged collects the
 * sub-categories of the selected tab for the action-bar spinner. Picked categories and searches
 * push a GridPageFragment onto the back stack, and navigateBack unwinds it and restores the title
 * or spinner.
 */
package com.solvelin.gigcasa;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.SearchRecentSuggestions;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.solvelin.gigcasa.data.GigCatData;
import com.solvelin.imageloader.ImageLoader;
import com.solvelin.imageloader.ImageLoaderProvider;
import com.solvelin.login.AboutDialog;
import com.solvelin.login.DialogListener;
import com.solvelin.login.LoginActivity;
import com.solvelin.text.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

public class GigcasaActivity extends LoginActivity implements ImageLoaderProvider, DialogListener, CategoryCallback, GigListCallback, TabChangeListener {
	private static final String DIALOG_TAG_ABOUT = "about_dialog";
	private static final String TAG_FRAGMENT_CONTENT = "content_fragment";
	private static final String TAG_FRAGMENT_GRID = "grid_fragment";
	private static final String TAG_LOAD_FRAGMENT = "fmtag_load_category";
	
	private static final String ARG_FROM_FORUM = "is_from_forum";
	private static final String ARG_NAVI_SELECT_POS = "nav_select_pos";
	
	/**
	 * These two preferences hold the tab titles and the category ids as comma-joined strings in
	 * the same order. loadCategories clears both when the cache is stale.
	 */
	private static final String SHARED_PREF_TITLES = "tab_titles";
	private static final String SHARED_PREF_CATIDS = "tab_catids";
	private static final String SHARED_PREF_PREV_APP_VERSION = "prev_version_code";
	private static final String SHARED_PREF_ROOT_CAT_ID = "prev_root_cat_id";
	private static final String SHARED_PREF_PREV_TAB_POS = "prev_tab_pos";
	private static final String ARG_START_TAB_POS = "start_tab_pos";
	private static final String BACKSTACK_TAG_POP_SEARCH = "pop_search";
	
	private static final String AB_TITLE_KEY = "actionbar_title";
	private static final String PREF_CATLIST_KEY = "cat_list";
	private static final String PREF_SPINNER_CATLIST_KEY = "spinner_cat_list";
	private static final String ARG_CUR_TAB_POS = "cur_tab_pos";
	private String actionBarTitle = "";
	
	private AdView adView;
	private LinearLayout adContainer;
	private AdRequest.Builder adRequestBuilder;
	
	private ArrayList<GigCatData> catList;
	private int curTabPos;
	/**
	 * -1 means no spinner item has been chosen yet; setupNavigation turns it into 0 before
	 * selecting.
	 */
	int navSelectPos = -1;
	
	NavigationAdapter navAdapter;
	private SharedPreferences prefs;
	private SearchView searchView;
	private String searchQuery;
	
	private ProgressBar loadingProgress;
	private ImageLoader gridImageLoader;
	boolean fromForum;
	private GigcasaApplication appConfig;
	ArrayList<GigCatData> spinnerCatList;
	private int startTabPos;
	private ActionBar.OnNavigationListener navigationListener = new ActionBarNavigationListener(this);
	/**
	 * Set by onNewIntent and consumed in onPostResume, so the search fragment is committed only
	 * after the activity has resumed.
	 */
	private boolean pendingSearch;
	
	/**
	 * Writes the fixed tabs into keys 0 (home, only when enabled) and 1 ("hot"), both pointing at
	 * the root app id, so category tabs must use keys above 1. SparseArray keeps keys sorted, so
	 * the "more" tab goes one past the largest key. With keys 0..5 it lands at 6 and gets no
	 * category id.
	 */
	private void showCategoryTabs(SparseArray<String> tabNames, SparseArray<String> tabCats) {
		loadingProgress.setVisibility(View.INVISIBLE);
		if(appConfig.showHomeTab) {
			tabNames.put(0, getString(appConfig.catHomeTextRes));
			tabCats.put(0, appConfig.appId);
		}
		tabNames.put(1, getString(StringRes.text_cat_hot));
		tabCats.put(1, appConfig.appId);
		if (appConfig.showMoreTab)
			tabNames.put(tabNames.keyAt(tabNames.size() - 1) + 1, getString(StringRes.text_cat_more));
		final Fragment fm = CategoryTabsFragment.newInstance(tabNames, tabCats, startTabPos);
		FragmentTransaction fmTransaction = getSupportFragmentManager().beginTransaction();
		fmTransaction.replace(ViewIds.ContentFrameLayout, fm,TAG_FRAGMENT_CONTENT);
		// This runs from the category-load callback, which can arrive after state was saved, so
		// state loss is accepted instead of an exception.
		fmTransaction.commitAllowingStateLoss();
	}
	
	/**
	 * With set true, switches the action bar to list navigation over navAdapter. The adapter and
	 * callbacks are installed only when the mode actually changes, and the stored position is
	 * always reselected. With set false, standard mode is restored with its title. Opened from the
	 * forum, Up stays visible in both cases.
	 */
	private void setupNavigation(boolean set) {
		int currentMode = getSupportActionBar().getNavigationMode();
		if (set) {
			if (navAdapter==null)
				navAdapter = new NavigationAdapter(GigcasaActivity.this);
			if (currentMode != ActionBar.NAVIGATION_MODE_LIST) {
				getSupportActionBar().setDisplayShowTitleEnabled(false);
				getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
				getSupportActionBar().setListNavigationCallbacks(navAdapter, navigationListener);
			}
			if (navSelectPos==-1)
				navSelectPos = 0;
			getSupportActionBar().setSelectedNavigationItem(navSelectPos);
			navAdapter.notifyDataSetChanged();
		} else if (!set && currentMode != ActionBar.NAVIGATION_MODE_STANDARD) {
			getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
			getSupportActionBar().setDisplayShowTitleEnabled(true);
		}
		if (fromForum)
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}
	
	/**
	 * Pops one back-stack entry and returns true if it did. When that was the last entry, the tabs
	 * are showing again, so the spinner returns to item 0 or the title to the app name, and Up is
	 * hidden unless opened from the forum. With an empty stack, a forum launch finishes the
	 * activity; otherwise it returns false.
	 */
	private boolean navigateBack() {
		int count = getSupportFragmentManager().getBackStackEntryCount();
		boolean result = false;
		if (count > 0) {
			getSupportFragmentManager().popBackStackImmediate();
			if (count==1) {
				if (getSupportActionBar().getNavigationMode()==ActionBar.NAVIGATION_MODE_LIST) {
					getSupportActionBar().setSelectedNavigationItem(0);
				} else {
					setActionBarTitle(StringRes.app_name);
				}
				if (!fromForum)
					getSupportActionBar().setDisplayHomeAsUpEnabled(false);
			}
			result = true;
		} else if (fromForum) {
			finish();
			result = true;
		}
		return result;
	}
	
	private void setActionBarTitle(int titleRes) {
		actionBarTitle = getString(titleRes);
		getSupportActionBar().setTitle(actionBarTitle);
	}
	
	/**
	 * Adds the grid on top of the tabs and puts it on the back stack. If a grid fragment already
	 * exists, nothing happens.
	 */
	final void showGridFragment(String catId) {
		GridPageFragment fm = (GridPageFragment) getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_GRID);
		if (fm == null) {
			fm = GridPageFragment.newInstance(catId);
			FragmentTransaction fmTransaction = getSupportFragmentManager().beginTransaction();
			fmTransaction.add(ViewIds.ContentFrameLayout, fm, TAG_FRAGMENT_GRID);
			fmTransaction.addToBackStack(null);
			fmTransaction.commit();
		}
	}
	
	private void showTabs(String tabNames, String tabCats) {
		SparseArray<String> tabNameArray = StringUtils.splitToSparseArray(tabNames, ",", 2);
		SparseArray<String> tabCatArray = StringUtils.splitToSparseArray(tabCats, ",", 2);
		showCategoryTabs(tabNameArray, tabCatArray);
	}
	
	private void setActionBarTitle(String title) {
		actionBarTitle = title;
		getSupportActionBar().setTitle(actionBarTitle);
	}
	
	/**
	 * The cached tab order is dropped when the installed version code differs from the stored one,
	 * or when the root category id changed. The stored default is "0" on first run. Only one
	 * loader fragment is created, so a recreated activity reuses a load already in progress.
	 */
	private void loadCategories() {
		int prevVersion = prefs.getInt(SHARED_PREF_PREV_APP_VERSION, 0);
		String prevRootCatId = prefs.getString(SHARED_PREF_ROOT_CAT_ID, "0");
		PackageInfo pkgInfo;
		try {
			pkgInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			pkgInfo = null;
		}
		boolean clean = false;
		if (pkgInfo != null) {
			if (pkgInfo.versionCode!=prevVersion) {
				prefs.edit().putInt(SHARED_PREF_PREV_APP_VERSION,pkgInfo.versionCode).commit();
				clean = true;
			}
		}
		if (! prevRootCatId.equals(appConfig.appId)) {
			prefs.edit().putString(SHARED_PREF_ROOT_CAT_ID, appConfig.appId).commit();
			clean = true;
		}
		if (clean) {
			prefs.edit().remove(SHARED_PREF_CATIDS).commit();
			prefs.edit().remove(SHARED_PREF_TITLES).commit();
		}
		Log.e("GigcasaActivity","root cat id = "+appConfig.appId+", clearCatCache = "+clean);
		Locale locale = getResources().getConfiguration().locale;
		String localeStr = locale.toString();
		// Cache and request are per locale, e.g. cacheDir + "/en_US" and cdnBaseUrl +
		// "/cat?id=<appId>&locale=en_US".
		String catCacheFile = getCacheDir().getPath()+"/"+localeStr;
		String catUrl = appConfig.cdnBaseUrl + String.format("/cat?id=%s&locale=%s",appConfig.appId, localeStr);
		LoadCatFragment tfm = (LoadCatFragment) getSupportFragmentManager().findFragmentByTag(TAG_LOAD_FRAGMENT);
		if (tfm == null) {
			tfm = LoadCatFragment.newInstance(catCacheFile, catUrl, clean);
			FragmentTransaction fmTransaction = getSupportFragmentManager().beginTransaction();
			fmTransaction.add(tfm, TAG_LOAD_FRAGMENT);
			fmTransaction.commit();
		}
	}
	
	/**
	 * Shows the dialog only when none with this tag is attached, so repeated taps don't stack
	 * copies.
	 */
	private void showAboutDialog() {
		AboutDialog dialog = (AboutDialog) getSupportFragmentManager().findFragmentByTag(DIALOG_TAG_ABOUT);
		if (dialog==null) {
			dialog = AboutDialog.newInstance(DIALOG_TAG_ABOUT,
					3, String.format(getString(StringRes.text_about_dlg_title), getString(StringRes.app_name)),
					   String.format(getString(StringRes.text_about_content), getString(StringRes.text_contact_email))
					+ "\n\n---------\n" + getString(StringRes.text_about_user_agreement)
					+ "\n\n---------\n" + getString(StringRes.text_about_release_log),
					ArrayResourceIds.array_about_dlg_btn,
					true
			);
			dialog.show(getSupportFragmentManager(), DIALOG_TAG_ABOUT);
		}
	}
	
	/**
	 * Creates the shared grid image loader lazily and returns the same instance on every later
	 * call.
	 */
	@Override
	public ImageLoader getImageLoader() {
		if (gridImageLoader==null) {
			gridImageLoader = new ImageLoader(this, "grid", Drawables.empty_photo, 0);
			gridImageLoader.setFadeIn(true);
		}
		return gridImageLoader;
	}

	/**
	 * For the about dialog, opens the store link built from the package name. If no app can handle
	 * the view intent, the exception is caught and a toast is shown instead. Every tag is then
	 * passed on to the parent class.
	 */
	@Override
	public void onDialogPositive(String tag) {
		if (tag.equals(DIALOG_TAG_ABOUT)) {
			String strUri = String.format(getString(StringRes.text_app_external_link), getPackageName());
			Uri uri = Uri.parse(strUri);
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			} catch (Exception e) {
				Toast.makeText(this, getText(StringRes.text_toast_android_market_is_not_available), Toast.LENGTH_SHORT).show();
			}
		}
		super.onDialogPositive(tag);
	}


	@Override
	public void onDialogNegative(String tag) {
	}

	@Override
	public void onItemSelected(String tag, int item, String caption) {
	}

	/**
	 * Turns off spinner navigation, shows the category title with Up, and pushes its grid. The
	 * menu is then rebuilt for the new state.
	 */
	@Override
	public void onCategoryPicked(String catId, String title) {
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setupNavigation(false);
		setActionBarTitle(title);
		showGridFragment(catId);
		supportInvalidateOptionsMenu();
	}

	/**
	 * A null list means the load gave nothing, so the tabs come from the saved strings, which may
	 * be empty. Otherwise saved strings win; without them one tab is built per level-1 category.
	 * For [A(1), A1(2), B(1)] that gives titles {1:A, 2:B}. The result is written back so the next
	 * launch keeps this order.
	 */
	@Override
	public void onGigsLoaded(ArrayList<GigCatData> catList) {
		String tabNamesString = prefs.getString(SHARED_PREF_TITLES,"");
		String tabCatsString = prefs.getString(SHARED_PREF_CATIDS,"");
		if (catList!=null) {
			this.catList = catList;
			int s = catList.size();
			SparseArray<String> tabIds = null;
			SparseArray<String> tabTitles = null;
			// No saved order, so one tab is made per level-1 category, keyed from 1.
			if (TextUtils.isEmpty(tabNamesString)) {
				tabTitles = new SparseArray<String>();
				tabIds = new SparseArray<String>();
				int j=1;
				for (int i=0; i<s; i++) {
					GigCatData cd = catList.get(i);
					if (cd.getLevel() == 1) {
						tabTitles.append(j, cd.getTitle());
						tabIds.append(j, cd.getId());
						j++;
					}
				}
			} else {
				tabTitles = StringUtils.splitToSparseArray(tabNamesString, ",", 1);
				tabIds = StringUtils.splitToSparseArray(tabCatsString, ",", 1);
			}
			tabNamesString = StringUtils.join(tabTitles, ",", 0, tabTitles.size()-1);
			tabCatsString = StringUtils.join(tabIds, ",", 0, tabIds.size()-1);
			prefs.edit().putString(SHARED_PREF_TITLES, tabNamesString).commit();
			prefs.edit().putString(SHARED_PREF_CATIDS, tabCatsString).commit();
			showTabs(tabNamesString, tabCatsString);
		} else {
			showTabs(tabNamesString, tabCatsString);
		}
		// The loader fragment is no longer needed once its result is handled. State loss is
		// allowed because this callback may follow onSaveInstanceState.
		LoadCatFragment tfm = (LoadCatFragment) getSupportFragmentManager().findFragmentByTag(TAG_LOAD_FRAGMENT);
		if (tfm!=null) {
			getSupportFragmentManager().beginTransaction().remove(tfm).commitAllowingStateLoss();
		}
	}


	@Override
	public void onBackPressed() {
		if (!navigateBack())
			finish();
	}

	/**
	 * A fresh start reads the forum flag and start tab from the intent; a recreation restores
	 * every field saved in onSaveInstanceState. Up is hidden only when the title is the app name
	 * and the screen was not opened from the forum.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.activity_gigcasa);
		appConfig = GigcasaApplication.getInstance(this);
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		
		boolean homeAsUp = false;
		if (savedInstanceState == null) {
			actionBarTitle = getString(StringRes.app_name);
			Intent intent = getIntent();
			if (intent != null) {
				fromForum = intent.getBooleanExtra("intent_arg_fromforum", false);
				startTabPos = intent.getIntExtra("intent_arg_pos", 0);
				if (fromForum)
					homeAsUp = true;
			}
			
			catList = new ArrayList<GigCatData>();
			spinnerCatList = new ArrayList<GigCatData>();
		} else {
			actionBarTitle = savedInstanceState.getString(AB_TITLE_KEY);
			fromForum = savedInstanceState.getBoolean(ARG_FROM_FORUM, false);
			catList = savedInstanceState.getParcelableArrayList(PREF_CATLIST_KEY);
			spinnerCatList = savedInstanceState.getParcelableArrayList(PREF_SPINNER_CATLIST_KEY);
			curTabPos = savedInstanceState.getInt(ARG_CUR_TAB_POS, 0);
			navSelectPos = savedInstanceState.getInt(ARG_NAVI_SELECT_POS);
			startTabPos = savedInstanceState.getInt(ARG_START_TAB_POS, 0);
			if (getString(StringRes.app_name).equals(actionBarTitle) && !fromForum)
				homeAsUp = false;
			else
				homeAsUp = true;
		}
		getSupportActionBar().setTitle(actionBarTitle);
		getSupportActionBar().setDisplayHomeAsUpEnabled(homeAsUp);

		loadingProgress = (ProgressBar) findViewById(ViewIds.LoadingCatProgressBar);
		adContainer = (LinearLayout) findViewById(ViewIds.AdLinearLayout);
		// The ad view is always created, but it is attached and loaded only when ads are enabled.
		// The pause, resume and destroy callbacks test the same flag.
		adView = new AdView(this);
		adView.setAdUnitId(appConfig.interstitialAdUnitId);
		adView.setAdSize(AdSize.SMART_BANNER);
		adRequestBuilder = new AdRequest.Builder();
		if (appConfig.showAds) {
			adContainer.addView(adView);
			adView.loadAd(adRequestBuilder.build());
		} else {
			adContainer.setVisibility(View.GONE);
		}
		
		// Clears any stored tab position on every create. If the tabs fragment survived
		// recreation, categories are not reloaded.
		prefs.edit().remove(SHARED_PREF_PREV_TAB_POS).commit();
		if (getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT_CONTENT)==null)
			loadCategories();
		else
			loadingProgress.setVisibility(View.INVISIBLE);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(MenuRes.gigcasa, menu);
		
		// Associate searchable configuration with the SearchView
	    SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
	    // Binds the SearchView to this activity's searchable configuration, so submitted queries
	    // arrive as ACTION_SEARCH intents handled in onNewIntent.
	    searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(ViewIds.action_search));
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		if (appConfig.showAds)
			adView.destroy();
		super.onDestroy();
	}

	/**
	 * Saves the query to recent suggestions, then URL-encodes it. The encoder turns spaces into
	 * "+", which is then rewritten to "%20": "red shoes" becomes "red+shoes" and then
	 * "red%20shoes". A literal "+" is already "%2B" and is unaffected. The grid itself is added
	 * later in onPostResume.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		if (intent!=null) {
			if (!TextUtils.isEmpty(intent.getAction())) {
				if (intent.getAction().equals(Intent.ACTION_SEARCH)) {
					String query = intent.getStringExtra(SearchManager.QUERY);
				    SearchRecentSuggestions suggestions = new SearchRecentSuggestions(this,
				            GigSuggestionProvider.authority, GigSuggestionProvider.mode);
				    suggestions.saveRecentQuery(query, null);
				    String q = "";
					try {
						q = URLEncoder.encode(query, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				    searchQuery = q.replace("+", "%20");
				    pendingSearch = true;
				    if (searchView!=null)
				    	searchView.clearFocus();
				    actionBarTitle = getString(StringRes.app_name);
					getSupportActionBar().setTitle(actionBarTitle);
					getSupportActionBar().setDisplayHomeAsUpEnabled(true);
				}
			}
		}
	}

	/**
	 * Home goes through navigateBack. Search returns true without further action because its
	 * action view handles itself. Settings, about and the rest do their own work and then defer to
	 * the parent class.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		boolean result = false;
		if (id==android.R.id.home) {
			result = navigateBack();
		} else if (id==ViewIds.action_search) {
			result = true;
		} else {
			if (id==ViewIds.action_settings) {
				Intent i = new Intent(this, GigSettingsActivity.class);
				startActivity(i);
			} else if (id==ViewIds.action_viewtype) {
			} else if (id==ViewIds.action_about) {
				showAboutDialog();
			}
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	protected void onPause() {
		if (appConfig.showAds)
			adView.pause();
		super.onPause();
	}

	/**
	 * Pops any earlier search grid together with everything above it, then adds the new one under
	 * the same back-stack name, so repeated searches replace rather than pile up. An empty query
	 * leaves the flag set and shows nothing.
	 */
	@Override
	protected void onPostResume() {
		super.onPostResume();
		if (pendingSearch) {
    		if (!TextUtils.isEmpty(searchQuery)) {
    			getSupportFragmentManager().popBackStackImmediate(BACKSTACK_TAG_POP_SEARCH, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    			Fragment fm = GridPageFragment.newSearchInstance(appConfig.appId, searchQuery);
    			FragmentTransaction fmTransaction = getSupportFragmentManager().beginTransaction();
    			fmTransaction.add(ViewIds.ContentFrameLayout, fm, TAG_FRAGMENT_GRID);
    			fmTransaction.addToBackStack(BACKSTACK_TAG_POP_SEARCH);
    			fmTransaction.commit();
    			pendingSearch = false;
    		}
		}
	}

	/**
	 * Hides items according to the app configuration. The view-type item is always hidden, and it
	 * is the only one checked for null.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem itemSearch = menu.findItem(ViewIds.action_search);
		MenuItem itemViewType = menu.findItem(ViewIds.action_viewtype);
		MenuItem itemAbout = menu.findItem(ViewIds.action_about);
		MenuItem itemSettings = menu.findItem(ViewIds.action_settings);
		if (!appConfig.showSearch)
			itemSearch.setVisible(false);
		if (!appConfig.showAbout)
			itemAbout.setVisible(false);
		if (!appConfig.showSettings)
			itemSettings.setVisible(false);
		if (itemViewType != null)
			itemViewType.setVisible(false);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (appConfig.showAds)
			adView.resume();
	}

	/**
	 * Writes exactly the fields that onCreate restores when savedInstanceState is non-null.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(AB_TITLE_KEY, actionBarTitle);
		outState.putBoolean(ARG_FROM_FORUM, fromForum);
		outState.putParcelableArrayList(PREF_CATLIST_KEY, catList);
		outState.putParcelableArrayList(PREF_SPINNER_CATLIST_KEY, spinnerCatList);
		outState.putInt(ARG_CUR_TAB_POS, curTabPos);
		outState.putInt(ARG_NAVI_SELECT_POS, navSelectPos);
		outState.putInt(ARG_START_TAB_POS, startTabPos);
	}

	/**
	 * Treats catList as a flat list in which each level-1 category is followed by its
	 * sub-categories. It collects the picked level-1 entry and everything after it until the next
	 * level-1 entry. For [A(1), A1(2), A2(2), B(1)] and catId A this gives [A, A1, A2], so the
	 * spinner is shown. For B only [B] is collected, so the title returns to the app name.
	 */
	@Override
	public void onTabChanged(String title, String catId) {
		spinnerCatList.clear();
		int s = catList.size();
		boolean inTab = false;
		for (int i=0; i<s; i++) {
			GigCatData cd = catList.get(i);
			if (cd.getLevel()==1) {
				if (inTab)
					break;
			}
			if(cd.getId().equals(catId)&&cd.getLevel()==1)
				inTab = true;
			if (inTab)
				spinnerCatList.add(cd);
		}
		int len = spinnerCatList.size();
		if (len>1) {
			setupNavigation(true);
		} else {
			setupNavigation(false);
			setActionBarTitle(StringRes.app_name);
		}
	}

	/**
	 * Dismissing the about dialog opens a chooser for an email to the contact address, with the
	 * app name in the subject.
	 */
	@Override
	public void onDialogDismissed(String tag) {
		if (tag.equals(DIALOG_TAG_ABOUT)) {
			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("plain/text");
		    sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(StringRes.text_contact_email)});
		    sendIntent.putExtra(Intent.EXTRA_SUBJECT, String.format(getString(StringRes.text_contact_subject), getString(StringRes.app_name)));
			sendIntent.putExtra(Intent.EXTRA_TEXT, "\n"+"");
		    startActivity(Intent.createChooser(sendIntent, getText(StringRes.text_about_dlg_btn_contact_us)));
		}
	}

	@Override
	public void onDialogInput(String tag, String content) {
	}
}
