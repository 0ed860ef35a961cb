/*
 * Per-row holder that caches a thumbnail and a label view, plus the owning adapter, so a recycled
 * row skips view lookups.
 */
package com.lanviza.ForU.ui.me;

import android.widget.ImageView;
import android.widget.TextView;

class MyGiftApplyViewHolder {

	final MyGiftApplyAdapter adapter;
	ImageView thumbnail;
	TextView label;
	
	MyGiftApplyViewHolder(MyGiftApplyAdapter adapter) {
		this.adapter = adapter;
	}
	
}
