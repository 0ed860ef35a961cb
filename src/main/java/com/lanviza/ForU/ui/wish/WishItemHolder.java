/*
 * Holds the views of one WishItemView row. WishItemView.bind creates a new holder on each call and
 * fills every field with findViewById, and owner points back to that row.
 */
package com.lanviza.ForU.ui.wish;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanviza.ForU.widget.RoundImageView;

class WishItemHolder {
    final WishItemView owner;
    RoundImageView avatar;

    TextView nickname;

    View imageGridView;

    TextView contentView;

    TextView timeView;

    TextView browseCountView;

    TextView reviewCountView;

    TextView praiseCountView;
    /**
     * 添加点赞按钮
     */
    Button addPraiseButton;

    View praiseLoadingView;

    View praiseDefaultView;

    ImageView shareIcon;

    TextView deleteLabel;

    /**
     * Contains the praise avatars, with addPraiseButton kept as its last child.
     */
    LinearLayout praiseAvatarContainer;

    WishItemHolder(WishItemView wishItemView) {
        this.owner = wishItemView;
    }
}
