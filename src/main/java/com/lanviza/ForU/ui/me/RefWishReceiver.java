/*
 * Refreshes whichever page MyRelsActivity shows when the refresh broadcast arrives: onRefresh goes
 * to the wish fragment when page 0 is current and to the show fragment otherwise. The activity
 * registers it in onCreate and unregisters it in onDestroy.
 */
package com.lanviza.ForU.ui.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanviza.ForU.core.util.Logger;

/**
 * 收到刷新广播后刷新当前所在页的列表
 */
class RefWishReceiver extends BroadcastReceiver {
    final MyRelsActivity activity;

    public RefWishReceiver(MyRelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is checked again, so any other intent reaching this receiver is ignored.
        if ("com.lanviza.ForU.REFRESH_WISH_ACTION".equals(intent.getAction())) {
            Logger.log("[RefWishReceiver]-------------刷新愿望池列表");
            // Nothing is refreshed if the pager is null.
            if (activity.pager != null) {
                boolean isWish = (activity.pager.getCurrentItem() == 0);
                if (isWish) {
                    if (activity.wishFragment != null)
                        activity.wishFragment.onRefresh();
                } else {
                    if (activity.showFragment != null)
                        activity.showFragment.onRefresh();
                }
            }
        }
    }
}
