/*
 * Turns GridPageFragment.dataList into grid cells. It inflates the layout chosen by
 * gridFragment.viewType, loads thumbnails through gridFragment.imageLoader and shows a day label
 * with the view count. setItemHeight replaces the shared image layout parameters and refreshes the
 * grid, and getView then resizes each bound viewType 1 cell whose image height differs. numColumns
 * and footerHeight are only stored here for callers to read.
 */
package com.solvelin.gigcasa;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvelin.cache.CacheUtils;
import com.solvelin.gigcasa.data.GigData;

class GridAdapter extends BaseAdapter {

	private Context context;
	private Resources resources;
	/**
	 * One instance shared by every viewType 1 image; setItemHeight swaps in a new one instead of
	 * changing this one.
	 */
	private RelativeLayout.LayoutParams imageLayoutParams;
	private int itemHeight;
	private int footerHeight;
	private int numColumns;
	
	final GridPageFragment gridFragment;
	
	public GridAdapter(GridPageFragment gf, Context context) {
		super();
		gridFragment = gf;
		this.context = context;
		resources = context.getResources();
		imageLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Builds the day label with CacheUtils and adds the view count through text_date_and_views
	 * unless the count is "0"; viewsText must not be null, since equals is called on it.
	 */
	private String formatDateAndViews(String dateText, String viewsText){
		String result = CacheUtils.formatDayLabel(resources.getStringArray(ArrayResourceIds.text_array_day), dateText);
		if(!viewsText.equals("0")){
			result = String.format(gridFragment.getString(StringRes.text_date_and_views), result, viewsText);
		}
		return result;
	}
	
	public int getFooterHeight() {
		return footerHeight;
	}

	public GigData getGigData(int position) {
		// position must lie within dataList; the result is null only when the list itself is
		// missing.
		return gridFragment.dataList == null ? null : gridFragment.dataList.get(position);
	}

	public void setItemHeight(int h) {
		itemHeight = h;
		imageLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, h);
		notifyDataSetChanged();
	}

	public int getNumColumns() {
		return numColumns;
	}

	public void setNumColumns(int n) {
		numColumns = n;
	}

	public void setFooterHeight(int h) {
		footerHeight = h;
	}

	@Override
	public int getCount() {
		return gridFragment.dataList == null ? 0 : gridFragment.dataList.size();
	}

	@Override
	public Object getItem(int pos) {
		return getGigData(pos);
	}

	@Override
	public long getItemId(int pos) {
		return 0;
	}

	@Override
	public View getView(int pos, View v, ViewGroup parent) {
		GridViewHolder holder = null;
		
		// A recycled cell keeps the layout it was inflated with; viewType 1 has a summary view and
		// a fixed-height image, while viewType 2 has neither.
		if (v == null) {
			holder = new GridViewHolder(this);
			// view type 1 is the grid layout, 2 the grid list layout
			if(gridFragment.viewType == 1){
				v = LayoutInflater.from(context).inflate(LayoutRes.grid_item_layout, null);
				holder.image = (ImageView) v.findViewById(ViewIds.GridItemImageView);
				holder.image.setLayoutParams(imageLayoutParams);
				holder.title = (TextView) v.findViewById(ViewIds.GridItemTitleTextView);
				holder.summary = (TextView) v.findViewById(ViewIds.GridItemSummaryTextView);
				holder.dateAndViews = (TextView) v.findViewById(ViewIds.GridItemDateAndViewsTextView);
			}
			else if(gridFragment.viewType == 2){
				v = LayoutInflater.from(context).inflate(LayoutRes.gridlist_item_layout, null);
				holder.image = (ImageView) v.findViewById(ViewIds.GridlistItemImageView);
				holder.title = (TextView) v.findViewById(ViewIds.GridlistItemTitleTextView);
				holder.dateAndViews = (TextView) v.findViewById(ViewIds.GridlistItemTimeTextView);
			}
			v.setTag(holder);
		} else {
			holder = (GridViewHolder) v.getTag();
		}

		GigData gigData = getGigData(pos);
		if (gigData != null) {
			if(gridFragment.viewType == 1){
				// Example: after setItemHeight(300), a cell built at 250 fails this check and gets
				// the new parameters.
				if (holder.image.getLayoutParams().height != itemHeight) {
					holder.image.setLayoutParams(imageLayoutParams);
				}
			}
			// No image is requested until imageLoader is set, so a recycled cell keeps its
			// previous image until then.
			if (gridFragment.imageLoader != null) {
				holder.imageRequest = gridFragment.imageLoader.load(gigData.getThumb(), holder.image);
			}
			holder.title.setText(gigData.getTitle());
			// Only the viewType 1 holder has a summary view.
			if(gridFragment.viewType == 1){
				holder.summary.setText(gigData.getSummary());
			}
			String dateAndViews = formatDateAndViews(gigData.getDate(), gigData.getViews());
			holder.dateAndViews.setText(dateAndViews);
		}
		
		return v;
	}

}
