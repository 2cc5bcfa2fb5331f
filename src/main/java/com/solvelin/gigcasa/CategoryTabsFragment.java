/*
 * Hosts a ViewPager of category pages under a sliding tab strip. Titles, category ids and the
 * start position arrive as arguments and are copied into fields by setArguments. They are saved
 * and restored across recreation together with the current page. CategoryPagerAdapter reads the
 * arrays, settings and tabListener from here and keeps currentFragment up to date, while
 * onPageSelected tracks currentPosition so it survives in saved state.
 */
package com.solvelin.gigcasa;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvelin.commonview.SlidingTabLayout;

public class CategoryTabsFragment extends Fragment implements OnPageChangeListener {
	private CategoryPagerAdapter pagerAdapter;
	private ViewPager viewPager;
	private SlidingTabLayout tabLayout;

	private SharedPreferences preferences;

	/**
	 * Parallel to tabCatIds by index; the tab count is the title count.
	 */
	String [] tabTitles;
	 // for changing tab view
	String [] tabCatIds;
    private int startPosition;
	
	/**
	 * Set only when the host activity implements TabChangeListener; otherwise it is null and the
	 * adapter skips the notice.
	 */
	TabChangeListener tabListener;
	
	private int currentPosition;
	/**
	 * Owned by the adapter's setPrimaryItem, which compares against it to detect a page change.
	 */
	Fragment currentFragment;
	
	/**
	 * Read by the adapter for appId, showHomeTab, firstTabsStyle and listStyle.
	 */
	GigcasaApplication settings;
	
	/**
	 * SparseArray values come out in ascending key order, so tab i gets the title and id with the
	 * i-th smallest key; keys 3, 1, 7 give the order 1, 3, 7.
	 */
	public static CategoryTabsFragment newInstance(SparseArray<String> titleArray, SparseArray<String> catIdArray, int startPos)
	{
		int titleCount = titleArray.size();
		int catIdCount = catIdArray.size();
		String [] tArray = new String[titleCount];
		String [] cArray = new String[catIdCount];
		for (int i = 0; i < titleCount; i++){
			tArray[i] = titleArray.valueAt(i);
		}
		for (int i = 0; i < catIdCount; i++){
			cArray[i] = catIdArray.valueAt(i);
		}
		
		CategoryTabsFragment fragment = new CategoryTabsFragment();
		
		Bundle bundle = new Bundle();
		bundle.putStringArray("tab_title_array", tArray);
		bundle.putStringArray("tab_cat_id_array", cArray);
        bundle.putInt("start_pos", startPos);
		
		fragment.setArguments(bundle);
		
		return fragment;
	}
	
	
	public CategoryTabsFragment() {
		
	}

	/**
	 * Only the shown page should report its screen. The adapter passes false for the page left and
	 * true for the page shown; other fragment types are ignored.
	 */
	public void setFragmentActive(Fragment fragment, boolean active)
	{
		if (fragment != null)
		{
			if (fragment instanceof GridPageFragment)
			{
				GridPageFragment f = (GridPageFragment)fragment;
				f.setActive(active);
			}else if (fragment instanceof ArticleListFragment)
			{
				ArticleListFragment f = (ArticleListFragment)fragment;
				f.setActive(active);
			}
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		
		if (activity instanceof TabChangeListener)
		{
			this.tabListener = (TabChangeListener)activity;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		settings = GigcasaApplication.getInstance(getActivity());
		preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		
		if (savedInstanceState == null){
            currentPosition = preferences.getInt("prev_tab_pos", 0);
            // A fresh start opens at the position from the arguments.
            currentPosition = startPosition;
		}else{
			// On recreation, the arrays and the page come from saved state.
			this.tabTitles = savedInstanceState.getStringArray("tab_title_array");
			this.tabCatIds = savedInstanceState.getStringArray("tab_cat_id_array");
			this.currentPosition = savedInstanceState.getInt("current_page");
            this.startPosition = savedInstanceState.getInt("start_pos");
		}
		
		// Built once per instance on the child fragment manager, so the tab pages belong to this
		// fragment.
		if (pagerAdapter == null)
		{
			pagerAdapter = new CategoryPagerAdapter(this, getChildFragmentManager());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(LayoutRes.fragment_content_layout, null);
        
        viewPager = (ViewPager)view.findViewById(ViewIds.ContentViewPager);
		viewPager.setAdapter(pagerAdapter);
		
		tabLayout = (SlidingTabLayout)view.findViewById(ViewIds.ContentSlidingTabLayout);
		tabLayout.setViewPager(viewPager);
		// The tab strip forwards page changes here so that onPageSelected can record the position.
		tabLayout.setOnPageChangeListener(this);
		tabLayout.setSelectedIndicatorColors(getResources().getColor(ColorResourceIds.theme_color));
		
		// Applies the start or saved page after the adapter is attached.
		viewPager.setCurrentItem(currentPosition);
		
		return view;
	}

	@Override
	public void setArguments(Bundle args)
	{
		super.setArguments(args);
		
		// Fields are filled as soon as arguments are set, before onCreate runs.
		this.tabTitles = args.getStringArray("tab_title_array");
		this.tabCatIds = args.getStringArray("tab_cat_id_array");
        this.startPosition = args.getInt("start_pos");
	}
	

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// Saved in onSaveInstanceState as current_page.
		currentPosition = position;
	}

	@Override
	public void onSaveInstanceState(Bundle outstate)
	{
		super.onSaveInstanceState(outstate);
		
		outstate.putStringArray("tab_title_array", tabTitles);
		outstate.putStringArray("tab_cat_id_array", tabCatIds);
		
		outstate.putInt("current_page", currentPosition);
        outstate.putInt("start_pos", startPosition);
	}
	
	
}
