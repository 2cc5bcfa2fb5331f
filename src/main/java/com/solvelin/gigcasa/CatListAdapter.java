/*
 * Feeds a ListView from the catList field of a CatListFragment, reaching that list through the
 * fragment on every call instead of keeping its own reference. Each row's level picks one of three
 * layouts, the row view keeps its label in a ViewHolder tag for reuse, and level-one rows are
 * disabled so they cannot be clicked.
 */
package com.solvelin.gigcasa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvelin.gigcasa.data.GigCatData;

class CatListAdapter extends BaseAdapter {

    private Context context;

    final CatListFragment fragment;

    public CatListAdapter(CatListFragment f, Context ctx) {
        this.fragment = f;
        this.context = ctx;
    }

    /**
     * Goes through the fragment each time, so a list replaced in onCreate is seen here; a null
     * list gives null.
     */
    public GigCatData getCatData(int position) {
        return (fragment.catList == null) ? null : fragment.catList.get(position);
    }

    @Override
    public int getCount() {
        return fragment.catList.size();
    }

    @Override
    public Object getItem(int position) {
        return getCatData(position);
    }

    /**
     * Every row reports id 0, so the id handed to onItemClick carries nothing and CatListFragment
     * looks rows up by position.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Level 1 gives type 0, level 2 gives type 1, and any other level, say 0 or 3, gives type 2;
     * results stay within 0 to getViewTypeCount() minus 1.
     */
    @Override
    public int getItemViewType(int position) {
        int level = getCatData(position).getLevel();
        int viewType = 0;
        switch (level) {
            case 1:
                viewType = 0;
                break;
            case 2:
                viewType = 1;
                break;
            default:
                viewType = 2;
                break;
        }
        return viewType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        // ListView recycles views per type, so a convertView arriving here was built for this same
        // type and its tagged holder fits.
        int itemViewType = getItemViewType(position);
        ViewHolder holder;
        if (itemView == null) {
            holder = new ViewHolder(this);
            switch (itemViewType) {
                case 0:
                    itemView = LayoutInflater.from(context).inflate(LayoutRes.catlist_levelone_item_layout, null);
                    holder.label = (TextView) itemView.findViewById(ViewIds.LevelOneTextView);
                    break;
                case 1:
                    itemView = LayoutInflater.from(context).inflate(LayoutRes.catlist_leveltwo_item_layout, null);
                    holder.label = (TextView) itemView.findViewById(ViewIds.LevelTwoTextView);
                    break;
                default:
                    itemView = LayoutInflater.from(context).inflate(LayoutRes.catlist_levelthree_item_layout, null);
                    holder.label = (TextView) itemView.findViewById(ViewIds.LevelThreeTextView);
                    break;
            }
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder)itemView.getTag();
        }

        GigCatData data = getCatData(position);
        holder.label.setText(data.getTitle());

        return itemView;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Type 0, the level-one rows, is disabled, so ListView never sends those clicks on to
     * CatListFragment.onItemClick.
     */
    @Override
    public boolean isEnabled(int position) {
        int viewType = getItemViewType(position);
        return viewType != 0;
    }
}
