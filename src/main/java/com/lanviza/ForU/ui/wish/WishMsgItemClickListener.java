/*
 * Opens the wish detail page for one message, passing that message's own flag and wish ID; the
 * adapter supplies only the context to launch from.
 */
package com.lanviza.ForU.ui.wish;

import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.model.beans.wish.WishMsgInfo;

/**
 * 心愿消息点击回调
 */
class WishMsgItemClickListener extends DebouncedClickListener {
    final WishMsgListAdapter adapter;
    final WishMsgInfo msgInfo;

    WishMsgItemClickListener(WishMsgListAdapter wishMsgListAdapter, WishMsgInfo info) {
        this.adapter = wishMsgListAdapter;
        this.msgInfo = info;
    }

    @Override
    public void onEffectClick(View view) {
        Navigator.openWishDetail(adapter.context, msgInfo.getFlag(), msgInfo.getWishId());
    }
}
