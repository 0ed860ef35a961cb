/*
 * Holds one recommended-app row's root view, icon, name, description and button, plus the adapter
 * that owns the row.
 */
package com.lanviza.ForU.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class AppRecmdViewHolder {

	final AppRecmdAdapter adapter;

	View convertView;
	ImageView icon;
	TextView nameView;
	TextView descView;
	Button button;

	AppRecmdViewHolder(AppRecmdAdapter adapter) {
		this.adapter = adapter;
	}
}
