package com.solvelin.gigcasa;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Child views of one grid cell, stored as the cell's tag so recycled cells skip findViewById.
 */
class GridViewHolder {

	final GridAdapter adapter;
	/**
	 * Holds the value returned by the last imageLoader.load call for this cell.
	 */
	com.android.volley.toolbox.ImageLoader.ImageContainer imageRequest;
	ImageView image;
	TextView title;
	TextView summary;
	TextView dateAndViews;
		
	GridViewHolder(GridAdapter a) {
		adapter = a;
	}

}
