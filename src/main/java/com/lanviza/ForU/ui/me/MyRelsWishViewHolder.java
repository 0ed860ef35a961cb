/*
 * Holds one wish row's item view, title, time, status, content, praise and review text views,
 * action view and owning adapter.
 */
package com.lanviza.ForU.ui.me;

import android.view.View;
import android.widget.TextView;

class MyRelsWishViewHolder {
	final MyRelsWishAdapter adapter;
	View itemView;
	TextView titleView;
	TextView timeView;
	TextView statusView;
	TextView contentView;
	TextView praiseView;
	TextView reviewView;
	View actionView;

	MyRelsWishViewHolder(MyRelsWishAdapter adapter) {
		this.adapter = adapter;
	}
}
