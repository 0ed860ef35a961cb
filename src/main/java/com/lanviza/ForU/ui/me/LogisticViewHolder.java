package com.lanviza.ForU.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Keeps one logistics row's views for rebinding.
 */
class LogisticViewHolder {

	View divider;
	ImageView icon;
	TextView contextView;
	TextView timeView;
}
