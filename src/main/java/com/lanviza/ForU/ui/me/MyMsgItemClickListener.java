/*
 * On a debounced tap of a message row, opens MyMsgDetailActivity through Navigator.launchWithBody.
 * It passes the row's MyMsgInfo and starts from the adapter's context.
 */
package com.lanviza.ForU.ui.me;

import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.model.beans.user.msg.MyMsgInfo;

class MyMsgItemClickListener extends DebouncedClickListener {

    final MyMsgAdapter adapter;
    final MyMsgInfo info;

    MyMsgItemClickListener(MyMsgAdapter adapter, MyMsgInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onEffectClick(View v) {
        Navigator.launchWithBody(adapter.context, MyMsgDetailActivity.class, info);
    }
}
