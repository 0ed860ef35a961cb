/*
 * Holds one address row's name, phone and address text views, plus its default, container, divider
 * and edit views and the owning adapter.
 */
package com.lanviza.ForU.ui.me;

import android.view.View;
import android.widget.TextView;

class MyAddrViewHolder {
	
	final MyAddrAdapter adapter;
	
	TextView nameView;
	TextView phoneView;
	TextView addrView;
	View defaultView;
	View container;
	View divider;
	View editView;
	
	View convertView;
	
	MyAddrViewHolder(MyAddrAdapter adapter) {
		this.adapter = adapter;
	};
}
