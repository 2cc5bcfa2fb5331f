/*
 * Shows the categories under one root category id in a ListView and reports a picked row to the
 * host activity. newInstance puts the id in the arguments, the overridden setArguments copies it
 * to rootCatId, and onCreate starts an empty catList or restores the saved one. onActivityCreated
 * then shows a non-empty list at once or calls loadCats, which hands a URL and a per-locale cache
 * folder to a CategoryLoadTask. CatListAdapter reads catList through this fragment.
 */
package com.solvelin.gigcasa;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.solvelin.gigcasa.data.GigCatData;

import java.util.ArrayList;

public class CatListFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Both keys serve the saved instance state; ROOT_CAT_ID_KEY is also the argument key that
     * newInstance writes.
     */
    private static final String CAT_LIST_KEY = "cat_list";

    private static final String ROOT_CAT_ID_KEY = "root_cat_id";

    ListView listView;

    ProgressBar progressBar;

    private String rootCatId;

    private String locale;

    private CategoryCallback listener;

    ArrayList<GigCatData> catList;

    CatListAdapter adapter;

    private GigcasaApplication config;

    public static CatListFragment newInstance(String rootCatId) {
        CatListFragment fragment = new CatListFragment();
        Bundle args = new Bundle();
        args.putString(ROOT_CAT_ID_KEY, rootCatId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * For rootCatId "12" and locale "en_US" the URL is cdnBaseUrl followed by
     * "/cat?id=12&locale=en_US", and the cache folder is the activity cache directory plus
     * "/en_US", so each locale gets its own folder. Needs config from onCreate and an attached
     * activity.
     */
    private void loadCats() {
        String urlSpec = config.cdnBaseUrl
                + String.format("/cat?id=%s&locale=%s", rootCatId, locale);
        String cacheFolderPath = getActivity().getCacheDir().getPath() + "/" + locale;
        CategoryLoadTask task = new CategoryLoadTask(this);
        task.execute(urlSpec, cacheFolderPath);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A restored list with items skips loading; a fresh or empty list triggers loadCats.
        if (catList.size() > 0) {
            progressBar.setVisibility(View.INVISIBLE);
            listView.setVisibility(View.VISIBLE);
        } else {
            loadCats();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An activity that does not implement CategoryCallback leaves listener null, and clicks
        // are then dropped.
        if (activity instanceof CategoryCallback) {
            listener = (CategoryCallback)activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locale = getResources().getConfiguration().locale.toString();
        if (savedInstanceState == null) {
            catList = new ArrayList<GigCatData>();
        } else {
            rootCatId = savedInstanceState.getString(ROOT_CAT_ID_KEY);
            catList = savedInstanceState.getParcelableArrayList(CAT_LIST_KEY);
        }
        if (adapter == null) {
            adapter = new CatListAdapter(this, getActivity());
        }
        config = GigcasaApplication.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.fragment_catlist_layout, null);
        progressBar = (ProgressBar)rootView.findViewById(ViewIds.CatListProgressBar);
        progressBar.setVisibility(View.INVISIBLE);
        listView = (ListView) rootView.findViewById(ViewIds.CatListView);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        listView.setVisibility(View.INVISIBLE);
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GigCatData cat = adapter.getCatData(position);
        if (listener != null) {
            listener.onCategoryPicked(cat.getId(), cat.getTitle());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ROOT_CAT_ID_KEY, rootCatId);
        // putParcelableArrayList requires GigCatData elements to be Parcelable; onCreate reads
        // them back under the same key.
        outState.putParcelableArrayList(CAT_LIST_KEY, catList);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        rootCatId = args.getString(ROOT_CAT_ID_KEY);
    }
}
