/*
 * Holds the views of one MyRelsShowAdapter row, from title to praise count and divider, plus the
 * adapter.
 */
package com.lanviza.ForU.ui.me;

import android.view.View;
import android.widget.TextView;

class MyRelsShowViewHolder {

	final MyRelsShowAdapter adapter;
	View itemView;
	TextView titleView;
	TextView descView;
	TextView priceView;
	TextView countView;
	TextView timeView;
	TextView praiseView;
	View divider;

	MyRelsShowViewHolder(MyRelsShowAdapter adapter) {
		this.adapter = adapter;
	}
}
