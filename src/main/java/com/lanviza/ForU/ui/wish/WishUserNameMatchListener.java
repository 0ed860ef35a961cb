/*
 * Opens a user's PersonalHomeActivity through the adapter's context when the text it receives
 * equals that user's nickname exactly. Any other text is ignored.
 */
package com.lanviza.ForU.ui.wish;

import com.lanviza.ForU.core.callback.ValueCallback;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.model.beans.user.UserInfo;
import com.lanviza.ForU.ui.user.PersonalHomeActivity;

class WishUserNameMatchListener implements ValueCallback {
    final WishDetailAdapter adapter;
    final UserInfo userInfo;
    
    WishUserNameMatchListener(WishDetailAdapter adapter, UserInfo userInfo) {
        this.adapter = adapter;
        this.userInfo = userInfo;
    }

    @Override
    public void onValue(String s) {
        if (userInfo.getNickName().equals(s)) {
            // The user code of the matched user identifies the page to open.
            Navigator.launchWithInt(adapter.context, PersonalHomeActivity.class, userInfo.getUserCode());
        }
    }
}
