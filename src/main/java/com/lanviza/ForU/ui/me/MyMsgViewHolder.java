/*
 * Holds the views of one message row (avatar, name, time and content), plus the adapter it was
 * built for.
 */
package com.lanviza.ForU.ui.me;

import android.view.View;
import android.widget.TextView;

import com.lanviza.ForU.widget.RoundImageView;

class MyMsgViewHolder {

    final MyMsgAdapter adapter;
    View itemView;
    RoundImageView avatar;
    TextView nameView;
    TextView timeView;
    TextView contentView;

    MyMsgViewHolder(MyMsgAdapter adapter) {
        this.adapter = adapter;
    }
}
