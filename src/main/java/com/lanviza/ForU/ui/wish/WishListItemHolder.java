/*
 * Plain holder of view references for one row of WishListAdapter, with a back-reference to that
 * adapter; nothing here sets or reads the view fields.
 */
package com.lanviza.ForU.ui.wish;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanviza.ForU.widget.RoundImageView;

class WishListItemHolder {
    final WishListAdapter adapter;
    RoundImageView avatar;
    TextView nicknameView;

    View imageGridView;

    ImageView imageView;

    TextView contentView;

    TextView timeView;
    /**
     * x人看过
     */
    TextView browseCountView;
    /**
     * 评论数
     */
    TextView reviewCountView;
    /**
     * 赞数
     */
    TextView praiseCountView;

    View itemView;

    WishListItemHolder(WishListAdapter adapterAdapter) {
        this.adapter = adapterAdapter;
    }
}
