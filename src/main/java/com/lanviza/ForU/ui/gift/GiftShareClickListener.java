/*
 * On a debounced click, takes the gift detail held by the GiftDetailActivity's detail fragment and
 * copies its id, rule id, title and image paths into a new GiftInfo. It then logs a shareGift
 * analytics event and starts the share with the source tag "GD". While the detail is null the
 * click does nothing.
 */
package com.lanviza.ForU.ui.gift;

import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.share.Share;
import com.lanviza.ForU.model.beans.gift.GiftDetailResBody;
import com.lanviza.ForU.model.beans.gift.GiftInfo;
import com.umeng.analytics.MobclickAgent;

class GiftShareClickListener extends DebouncedClickListener {

    final GiftDetailActivity activity;

    GiftShareClickListener(GiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEffectClick(View v) {
        GiftDetailResBody gift = activity.detailFragment.getGiftDetail();
        if (gift != null) {
            // Only these four fields are copied, so shareGift receives nothing else about the
            // gift.
            GiftInfo info = new GiftInfo();
            info.setGiftId(gift.getGiftId());
            info.setRuleId(gift.getRuleId());
            info.setTitle(gift.getTitle());
            info.setImgPaths(gift.getImgPaths());
            MobclickAgent.onEvent(activity, "shareGift");
            Share.getInstance().shareGift(activity, info, "GD");
        }
    }
}
