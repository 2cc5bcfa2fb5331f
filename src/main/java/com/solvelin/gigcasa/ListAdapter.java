/*
 * Turns ArticleListFragment.gigList into rows. It uses the layout with an author when
 * appConfig.listStyle is 2 and the big-image layout otherwise, loads thumbnails through the
 * fragment's imageLoader and shows a day label with the view count.
 */
package com.solvelin.gigcasa;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvelin.cache.CacheUtils;
import com.solvelin.gigcasa.data.GigData;

public class ListAdapter extends BaseAdapter {
	private Context context;
	private Resources resources;
	
	final ArticleListFragment listFragment;
	
	public ListAdapter(ArticleListFragment f, Context context) {
		super();
		listFragment = f;
		this.context = context;
		resources = context.getResources();
	}

	/**
	 * Null, empty and "0" view counts all leave only the day label; for example, views "12" gives
	 * the text_date_and_views format of the label and 12.
	 */
	private String formatDateAndViews(String dateText, String viewsText) {
		String result = CacheUtils.formatDayLabel(resources.getStringArray(ArrayResourceIds.text_array_day), dateText);
		if (!TextUtils.isEmpty(viewsText) && !viewsText.equals("0")) {
			result = String.format(listFragment.getString(StringRes.text_date_and_views), result, viewsText);
		}
		return result;
	}
	
	public GigData getGigData(int position) {
		// position must lie within gigList; the result is null only when gigList itself is
		// missing.
		return listFragment.gigList == null ? null : listFragment.gigList.get(position);
	}

	@Override
	public int getCount() {
		return listFragment.gigList == null ? 0 : listFragment.gigList.size();
	}

	@Override
	public Object getItem(int pos) {
		return getGigData(pos);
	}

	@Override
	public long getItemId(int pos) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int pos, View v, ViewGroup parent) {
		ListViewHolder holder = null;
		// The layout is fixed when the row is inflated. The big-image layout has no author view,
		// so holder.author stays null unless listStyle is 2.
		if (v == null) {
			holder = new ListViewHolder(this);
			// mode 2 uses the list layout with author, others the big image layout
			if(listFragment.appConfig.listStyle == 2){
				v = LayoutInflater.from(context).inflate(LayoutRes.list_item_layout, null);
				holder.image = (ImageView) v.findViewById(ViewIds.ListItemImageView);
				holder.title = (TextView) v.findViewById(ViewIds.ListItemTitleTextView);
				holder.author = (TextView) v.findViewById(ViewIds.ListItemAuthorText);
				holder.time = (TextView) v.findViewById(ViewIds.ListItemTimeTextView);
			} else {
				v = LayoutInflater.from(context).inflate(LayoutRes.list_item_bigimage_layout, null);
				holder.image = (ImageView) v.findViewById(ViewIds.ListItemImageView2);
				holder.title = (TextView) v.findViewById(ViewIds.ListItemTitleText2);
				holder.time = (TextView) v.findViewById(ViewIds.ListItemTimeText2);
			}
			v.setTag(holder);
		} else {
			holder = (ListViewHolder) v.getTag();
		}

		GigData gigData = getGigData(pos);
		if (gigData != null) {
			// Unlike GridAdapter, this adapter does not keep the load result on the holder.
			if (listFragment.imageLoader != null) {
				listFragment.imageLoader.load(gigData.getThumb(), holder.image);
			}
			holder.title.setText(gigData.getTitle());
			// GONE lets the row close the gap left by a missing author; VISIBLE brings the view
			// back for a recycled row that had hidden it.
			if(listFragment.appConfig.listStyle == 2){
				String author = gigData.getAuthor();
				if(TextUtils.isEmpty(author)){
					holder.author.setVisibility(View.GONE);
				} else {
					holder.author.setVisibility(View.VISIBLE);
					holder.author.setText(author);
				}
			}
			String timeText = formatDateAndViews(gigData.getDate(), gigData.getViews());
			holder.time.setText(timeText);
		}

		return v;
	}

}
