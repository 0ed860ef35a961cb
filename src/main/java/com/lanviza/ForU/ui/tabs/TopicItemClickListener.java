/*
 * Handles taps on the topic area of the top banner. The left container opens the product screen.
 * Each right container opens TopicGiftActivity with the topic at index 1, 2 or 3 of the owner's
 * topicList. Every recognised tap records an analytics event first.
 */
package com.lanviza.ForU.ui.tabs;

import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.model.beans.topic.TopicInfo;
import com.lanviza.ForU.ui.gift.TopicGiftActivity;
import com.lanviza.ForU.ui.prod.ProdActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 专题Item点击
 */
public class TopicItemClickListener extends DebouncedClickListener {

    final TopBannerView owner;

    public TopicItemClickListener(TopBannerView owner) {
        this.owner = owner;
    }

    @Override
    public void onEffectClick(View view) {
        TopicInfo topic = null;
        switch (view.getId()) {
            case R.id.x_tab_gift_topic_top_containerLeft:
                MobclickAgent.onEvent(owner.context, "");
                Navigator.launch(owner.context, ProdActivity.class);
                break;
            case R.id.x_tab_gift_topic_top_containerRight1:
                MobclickAgent.onEvent(owner.context, "");
                // The right slots read indexes 1 to 3, so topicList must hold at least four
                // entries; index 0 is not read here.
                topic = owner.topicList.get(1);
                break;
            case R.id.x_tab_gift_topic_top_containerRight2:
                MobclickAgent.onEvent(owner.context, "");
                topic = owner.topicList.get(2);
                break;
            case R.id.x_tab_gift_topic_top_containerRight3:
                MobclickAgent.onEvent(owner.context, "");
                topic = owner.topicList.get(3);
                break;
            default:
                break;
        }
        // topic stays null for the left slot and for unknown ids, so only the right slots reach
        // this launch.
        if (topic != null) {
            Navigator.launchWithBody(owner.context, TopicGiftActivity.class, topic);
        }
    }
}
