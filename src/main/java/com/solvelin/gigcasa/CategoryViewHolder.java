/*
 * Holds a drop-down row's TextView so that NavigationAdapter can reuse recycled rows.
 */
package com.solvelin.gigcasa;

import android.widget.TextView;

class CategoryViewHolder {
    final NavigationAdapter adapter;

    TextView textView;

    CategoryViewHolder(NavigationAdapter navigationAdapter) {
        adapter = navigationAdapter;
    }
}
