/*
 * Shows preferences from the preference XML resource, records a "/preference" screen view, and
 * hands clicks on the clear-search-history preference to HistoryClearClickListener.
 */
package com.solvelin.gigcasa;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class GigSettingsActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	addPreferencesFromResource(XmlRes.preference);
	
	GigcasaApplication appConfig = GigcasaApplication.getInstance(this);
	appConfig.trackScreen("/preference");
	
	findPreference("key_clear_search_history").setOnPreferenceClickListener(
		new HistoryClearClickListener(this));
    }
}
