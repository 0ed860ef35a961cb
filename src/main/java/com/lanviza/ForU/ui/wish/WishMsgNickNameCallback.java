/*
 * Receives a tapped text value and opens the stored user's personal home page only when the value
 * equals that user's nickname; any other value is ignored.
 */
package com.lanviza.ForU.ui.wish;

import com.lanviza.ForU.core.callback.ValueCallback;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.ui.user.PersonalHomeActivity;

class WishMsgNickNameCallback implements ValueCallback {
    final WishMsgListAdapter adapter;
    final UserInfo userInfo;

    WishMsgNickNameCallback(WishMsgListAdapter wishMsgListAdapter, UserInfo info) {
        this.adapter = wishMsgListAdapter;
        this.userInfo = info;
    }

    @Override
    public void onValue(String value) {
        // equals is called on the stored nickname, so that nickname must not be null.
        if (userInfo.getNickName().equals(value)) {
            //点击跳转到对方的个人信息查看
            Navigator.launchWithInt(adapter.context, PersonalHomeActivity.class, userInfo.getUserCode());
        }
    }
}
