/*
 * The constructor passes the authority string and DATABASE_MODE_QUERIES to setupSuggestions, which
 * sets up the base provider for query-only recent suggestions.
 */
package com.solvelin.gigcasa;

import android.content.SearchRecentSuggestionsProvider;

    public class GigSuggestionProvider extends SearchRecentSuggestionsProvider {
        public static String authority = "com.solvelin.gigcasa.MySuggestionProvider";
        public static int mode = DATABASE_MODE_QUERIES;

        public GigSuggestionProvider() {
            setupSuggestions(authority, mode);
        }
    }
