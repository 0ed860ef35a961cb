/*
 * Plain holder that keeps the root view, avatar, name and subtitle views of one friend row
 * together.
 */
package com.lanviza.ForU.ui.gift;

import android.view.View;
import android.widget.TextView;

import com.lanviza.ForU.widget.RoundImageView;

class FriendItemHolder {

    View itemView;
    RoundImageView avatarView;
    TextView nameView;
    TextView subtitleView;

}
