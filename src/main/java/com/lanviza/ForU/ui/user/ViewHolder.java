/*
 * Holds the views of one personal-home list row for PersonalHomeAdapter, along with a reference to
 * that adapter. Every view field starts null until it is filled in.
 */
package com.lanviza.ForU.ui.user;

import android.view.View;
import android.widget.TextView;

class ViewHolder {

    final PersonalHomeAdapter adapter;

    TextView dateView;
    TextView timeView;
    TextView contentView;
    View imageContainer;
    TextView praiseView;
    TextView replyView;
    TextView browseView;
    View root;

    ViewHolder(PersonalHomeAdapter adapter) {
        this.adapter = adapter;
    }
}
