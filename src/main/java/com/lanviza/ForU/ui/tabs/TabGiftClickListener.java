/*
 * Sends taps on the gift tab's add-friends and history buttons to the matching screens. The
 * debounced base class calls onEffectClick. Adding friends needs a logged-in user; without one the
 * login screen opens instead.
 */
package com.lanviza.ForU.ui.tabs;

import android.content.Intent;
import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.ui.gift.GiftAddFriendsActivity;
import com.lanviza.ForU.ui.gift.HistoryGiftActivity;
import com.lanviza.ForU.ui.user.UserLoginActivity;
import com.umeng.analytics.MobclickAgent;

public class TabGiftClickListener extends DebouncedClickListener {
    final TabGiftFragment fragment;

    public TabGiftClickListener(TabGiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEffectClick(View v) {
        final Intent intent;
        switch (v.getId()) {
            case R.id.tabGift_addFriends:
                // A null loadUserInfo() means nobody is logged in. The analytics event is recorded
                // only on this branch, not when the add-friends screen opens.
                if (fragment.loadUserInfo() == null) {
                    MobclickAgent.onEvent(fragment.getActivity(), "tjhyandjcs");
                    intent = new Intent(fragment.activity, UserLoginActivity.class);
                    fragment.startActivity(intent);
                } else {
                    intent = new Intent(fragment.activity, GiftAddFriendsActivity.class);
                    fragment.startActivity(intent);
                }
                break;
            // History opens whether or not a user is logged in.
            case R.id.tabGift_history:
                MobclickAgent.onEvent(fragment.getActivity(), "lslwandjcs");
                intent = new Intent(fragment.activity, HistoryGiftActivity.class);
                fragment.startActivity(intent);
                break;
        }
    }
}
