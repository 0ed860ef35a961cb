/*
 * Holder for one fans row: its root view, avatar, name label and follow button, plus the owning
 * adapter. Only the adapter is set by the constructor.
 */
package com.lanviza.ForU.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanviza.ForU.widget.RoundImageView;

class FansItemViewHolder {
    final MyFriendsFansAdapter adapter;
    View itemView;
    RoundImageView avatarView;
    TextView nameView;
    Button followButton;

    FansItemViewHolder(MyFriendsFansAdapter adapter) {
        this.adapter = adapter;
    }
}
