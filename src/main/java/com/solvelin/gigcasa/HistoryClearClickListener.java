/*
 * Clears the app's recent search suggestions when the settings entry is clicked, then confirms
 * with a toast.
 */
package com.solvelin.gigcasa;

import android.preference.Preference;
import android.provider.SearchRecentSuggestions;
import android.widget.Toast;

class HistoryClearClickListener implements Preference.OnPreferenceClickListener {
    
    final GigSettingsActivity context;

    HistoryClearClickListener(GigSettingsActivity context)
    {
        this.context = context;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // SearchRecentSuggestions needs the provider's authority and mode to reach its stored
        // queries.
        SearchRecentSuggestions suggestionUtils = new SearchRecentSuggestions(context, GigSuggestionProvider.authority, GigSuggestionProvider.mode);
        suggestionUtils.clearHistory();
        Toast.makeText(context.getApplicationContext(), StringRes.text_toast_history_clear, Toast.LENGTH_SHORT).show();
        // True marks the click as handled.
        return true;
    }
    
}
