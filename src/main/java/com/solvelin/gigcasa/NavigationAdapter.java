package com.solvelin.gigcasa;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvelin.gigcasa.data.GigCatData;

/**
 * Lists the activity's spinnerCatList for the action bar spinner; positions match list indices.
 */
class NavigationAdapter
extends BaseAdapter {
    final GigcasaActivity activity;

    public GigCatData getCategory(int position) {
        return this.activity.spinnerCatList.get(position);
    }

    public int getCount() {
        return this.activity.spinnerCatList.size();
    }

    public View getDropDownView(int position, View view, ViewGroup viewGroup) {
        GigCatData gigCatData = this.getCategory(position);
        CategoryViewHolder categoryViewHolder = null;
        if (view == null) {
            categoryViewHolder = new CategoryViewHolder(this);
            view = this.activity.getLayoutInflater().inflate(R.layout.dropdown_item_layout, null);
            categoryViewHolder.textView = (TextView)view.findViewById(R.id.DropdownItemText);
            view.setTag(categoryViewHolder);
        } else {
            categoryViewHolder = (CategoryViewHolder)view.getTag();
        }
        // A null category leaves a recycled row showing its previous text and style.
        if (gigCatData != null) {
            String title = gigCatData.getTitle();
            // Every branch sets size, drawables and typeface. Rows are recycled, so a branch that
            // skipped one would inherit the bold or bullet of an earlier row. Level 1 is bold, level
            // 2 is plain, and any other level gets the bullet with 8dp padding.
            if (gigCatData.getLevel() == 1) {
                categoryViewHolder.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                categoryViewHolder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                categoryViewHolder.textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            } else if (gigCatData.getLevel() == 2) {
                categoryViewHolder.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                categoryViewHolder.textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                categoryViewHolder.textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            } else {
                categoryViewHolder.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
                categoryViewHolder.textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.white_point, 0, 0, 0);
                categoryViewHolder.textView.setCompoundDrawablePadding(this.activity.getResources().getDimensionPixelSize(R.dimen.dp8));
                categoryViewHolder.textView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            }
            categoryViewHolder.textView.setText(title);
        }
        return view;
    }

    public Object getItem(int position) {
        return this.getCategory(position);
    }

    /**
     * The position serves as the id, so ids are only stable while spinnerCatList is unchanged.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * The closed spinner shows only the name, with none of the dropdown styling.
     */
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.activity.getLayoutInflater().inflate(R.layout.spinner_view_layout, null);
        }
        TextView textView = (TextView)view.findViewById(R.id.SpinnerViewText);
        GigCatData gigCatData = this.getCategory(position);
        if (gigCatData != null) {
            textView.setText(gigCatData.getTitle());
        }
        return view;
    }

    NavigationAdapter(GigcasaActivity gigcasaActivity) {
        activity = gigcasaActivity;
    }
}
