/*
 * Retained fragment that runs one LoadCatTask on a directory and a URL, and lets the task report
 * categories to the activity through GigListCallback. hasStartedTask is kept in saved state, so a
 * re-created fragment does not start the task again. onAttach points callback at the new activity.
 */
package com.solvelin.gigcasa;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;

public class LoadCatFragment extends Fragment{
	
	private String[] taskData;
	/**
	 * Read by LoadCatTask; true forces a download even when the cached file is fresh.
	 */
	boolean clearCatCache;
	private boolean hasStartedTask;
	GigListCallback callback;
	SharedPreferences preferences;

	public LoadCatFragment() {
	}

	public static LoadCatFragment newInstance(String dir, String url, boolean clearCache) {
		LoadCatFragment fragment = new LoadCatFragment();
		Bundle args = new Bundle();
		args.putStringArray("asyn_task_data", new String[] {dir, url});
		args.putBoolean("clear_cat_cache", clearCache);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof GigListCallback) {
			callback = (GigListCallback) activity;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
		if (savedInstanceState != null) {
			taskData = savedInstanceState.getStringArray("asyn_task_data");
			hasStartedTask = savedInstanceState.getBoolean("has_start_task");
			clearCatCache = savedInstanceState.getBoolean("clear_cat_cache");
		}
	
		// Keeps this instance, and so the task's fragment reference, across activity re-creation.
		setRetainInstance(true);
		if (!hasStartedTask) {
			new LoadCatTask(this).execute(taskData);
			hasStartedTask = true;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putStringArray("asyn_task_data", taskData);
		outState.putBoolean("has_start_task", hasStartedTask);
		outState.putBoolean("clear_cat_cache", clearCatCache);
	}
	
	@Override
	public void setArguments(Bundle bundle) {
		super.setArguments(bundle);
		taskData = bundle.getStringArray("asyn_task_data");
		clearCatCache = bundle.getBoolean("clear_cat_cache");
	}

}
