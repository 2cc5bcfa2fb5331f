/*
 * Handles picks in the action bar's navigation list. Position 0 pops one back stack entry if there
 * is one; any other position pops one entry and shows the grid for the category that navAdapter
 * returns at that position. Either way the position is stored in navSelectPos and the options menu
 * is invalidated.
 */
package com.solvelin.gigcasa;

import android.support.v7.app.ActionBar;

import com.solvelin.gigcasa.data.GigCatData;

class ActionBarNavigationListener
implements ActionBar.OnNavigationListener {
    final GigcasaActivity activity;

    public boolean onNavigationItemSelected(int position, long id) {
        if (position == 0) {
            if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                activity.getSupportFragmentManager().popBackStackImmediate();
            }
            // At position 0 the Up arrow stays shown when fromForum is set, and is hidden
            // otherwise.
            if (!activity.fromForum) {
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
        } else {
            GigCatData gigCatData = activity.navAdapter.getCategory(position);
            String catId = gigCatData.getId();
            if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                activity.getSupportFragmentManager().popBackStackImmediate();
            }
            activity.showGridFragment(catId);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        activity.navSelectPos = position;
        activity.supportInvalidateOptionsMenu();
        return true;
    }

    ActionBarNavigationListener(GigcasaActivity gigcasaActivity) {
        activity = gigcasaActivity;
    }
}
