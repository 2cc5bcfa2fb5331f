/*
 * Holds one row's views; the author view is looked up only for the listStyle 2 layout.
 */
package com.solvelin.gigcasa;

import android.widget.ImageView;
import android.widget.TextView;

class ListViewHolder {
	final ListAdapter adapter;
	ImageView image;
	TextView title;
	TextView author;
	TextView time;

	ListViewHolder(ListAdapter a) {
		adapter = a;
	}
}
