/*
 * Groups the avatar, name, time, like and content views for one WishDetailAdapter item, with a
 * reference back to that adapter.
 */
package com.lanviza.ForU.ui.wish;

import android.widget.TextView;

import com.lanviza.ForU.widget.RoundImageView;

class WishDetailViewHolder {
    RoundImageView avatarView;
    TextView nameView;

    TextView timeView;

    TextView likeView;
    TextView contentView;
    final WishDetailAdapter adapter;

    WishDetailViewHolder(WishDetailAdapter adapter) {
        this.adapter = adapter;
    }

}
