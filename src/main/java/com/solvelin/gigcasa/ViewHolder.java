/*
 * Keeps a row's label TextView, stored as the row view's tag by CatListAdapter.
 */
package com.solvelin.gigcasa;

import android.widget.TextView;

class ViewHolder {
    TextView label;

    final CatListAdapter owner;

    ViewHolder(CatListAdapter owner) {
        this.owner = owner;
    }
}
