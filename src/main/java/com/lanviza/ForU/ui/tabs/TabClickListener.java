/*
 * Routes clicks from two buttons on the wish tab: each click logs an analytics event, then opens
 * the wish-release or wish-message screen when the owning fragment reports a logged-in user, and
 * the login screen otherwise. The class extends DebouncedClickListener and puts its work in the
 * onEffectClick override.
 */
package com.lanviza.ForU.ui.tabs;

import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.ui.user.UserLoginActivity;
import com.lanviza.ForU.ui.wish.WishMsgListActivity;
import com.lanviza.ForU.ui.wish.WishRelsActivity;
import com.umeng.analytics.MobclickAgent;

public class TabClickListener extends DebouncedClickListener {
    /**
     * Supplies both the activity used to launch screens and the login check.
     */
    final WishTabFragment owner;

    public TabClickListener(WishTabFragment wishTabFragment) {
        super();
        owner = wishTabFragment;
    }

    @Override
    public void onEffectClick(View view) {
        // Clicks from views with any other id do nothing.
        switch (view.getId()) {
            case R.id.tab_back_btn:
                MobclickAgent.onEvent(owner.attachedActivity, "btnWishRelease");
                // Both buttons use the same login check, so a logged-out user always reaches the
                // login screen instead of the requested one.
                if (owner.isLogin()) {
                    Navigator.launch(owner.attachedActivity, WishRelsActivity.class);
                } else {
                    Navigator.launch(owner.attachedActivity, UserLoginActivity.class);
                }

                break;
            case R.id.tab_reminder_btn:
                MobclickAgent.onEvent(owner.getActivity(), "xyymdxiandjcs");
                if (owner.isLogin()) {
                    Navigator.launch(owner.attachedActivity, WishMsgListActivity.class);
                } else {
                    Navigator.launch(owner.attachedActivity, UserLoginActivity.class);
                }

                break;
        }
    }
}
