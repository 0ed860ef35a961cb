/*
 * View references, avatar and nickname, for one row of WishPraiseListAdapter, plus a
 * back-reference to that adapter.
 */
package com.lanviza.ForU.ui.wish;

import android.widget.TextView;

import com.lanviza.ForU.widget.RoundImageView;

class WishPraiseItemHolder {
    final WishPraiseListAdapter adapter;
    RoundImageView avatar;
    TextView nicknameView;

    WishPraiseItemHolder(WishPraiseListAdapter praiseListAdapter) {
        this.adapter = praiseListAdapter;
    }
}
