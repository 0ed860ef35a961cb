/*
 * Holder for one follow-list row: its root view, avatar, name and time labels and follow button,
 * plus the owning adapter. Only the adapter is set by the constructor.
 */
package com.lanviza.ForU.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanviza.ForU.widget.RoundImageView;

public class FolwItemViewHolder {
    final MyFriendsFolwAdapter adapter;
    View itemView;
    RoundImageView avatarView;
    TextView nameView,timeView;
    Button followButton;

    public FolwItemViewHolder(MyFriendsFolwAdapter adapter) {
        this.adapter = adapter;
    }
}
