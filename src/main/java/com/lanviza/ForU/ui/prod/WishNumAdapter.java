/*
 * Shows a string array as item_ticket_num cells, one number per cell, and keeps the
 * ProdWishNumActivity that created it in a package-visible field.
 */
package com.lanviza.ForU.ui.prod;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanviza.ForU.R;

/**
 * One cell per wish number.
 */
class WishNumAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final String[] nums;
    final ProdWishNumActivity activity;

    WishNumAdapter(Context context, String[] nums, ProdWishNumActivity activity) {
        this.inflater = LayoutInflater.from(context);
        this.nums = nums;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return nums.length;
    }

    @Override
    public Object getItem(int position) {
        return nums[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is. The layout root is itself the TextView, so no holder is
        // needed.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_ticket_num, parent, false);
        }
        ((TextView) convertView).setText(nums[position]);
        return convertView;
    }
}
