/*
 * Forwards a long press on a message row to the adapter's WishMsgLongPressCallback, along with
 * that row's WishMsgInfo.
 */
package com.lanviza.ForU.ui.wish;

import android.view.View;

import com.lanviza.ForU.model.beans.wish.WishMsgInfo;

class WishMsgLongClickListener implements View.OnLongClickListener {
    final WishMsgListAdapter adapter;
    final WishMsgInfo msgInfo;

    WishMsgLongClickListener(WishMsgListAdapter wishMsgListAdapter, WishMsgInfo info) {
        this.adapter = wishMsgListAdapter;
        this.msgInfo = info;
    }

    @Override
    public boolean onLongClick(View view) {
        if (adapter.listener != null) {
            //长按，回调用户界面
            adapter.listener.onWishMsgLongPress(msgInfo);
        }
        // Returning true consumes the long press even when no callback is set, so no ordinary
        // click follows it.
        return true;
    }
}
