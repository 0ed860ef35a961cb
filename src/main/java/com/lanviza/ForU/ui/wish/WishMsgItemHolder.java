/*
 * View references for one row of WishMsgListAdapter, including a divider view, with a
 * back-reference to the adapter that owns the row.
 */
package com.lanviza.ForU.ui.wish;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.ForU.widget.RoundImageView;

class WishMsgItemHolder {
    final WishMsgListAdapter adapter;
    RoundImageView avatar;
    TextView nicknameView;
    TextView contentView;
    TextView timeView;
    ImageView imageView;
    TextView praiseCountView;

    View itemView;
    View dividerView;

    WishMsgItemHolder(WishMsgListAdapter msgListAdapter) {
        this.adapter = msgListAdapter;
    }
}
