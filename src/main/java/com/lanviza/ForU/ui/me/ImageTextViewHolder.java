/*
 * Holds one row's root view, icon, title and subtitle views for reuse.
 */
package com.lanviza.ForU.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ImageTextViewHolder {

	View convertView;
	ImageView icon;
	TextView titleView;
	TextView subtitleView;
}
