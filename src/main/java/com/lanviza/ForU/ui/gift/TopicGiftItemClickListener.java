/*
 * Opens GiftDetailActivity with the giftId of the tapped topic gift. The gift is looked up in the
 * activity's adapter at position - 1, so grid position 1 maps to adapter index 0.
 */
package com.lanviza.ForU.ui.gift;

import android.content.Intent;
import android.view.View;

import com.lanviza.ForU.model.beans.gift.GiftInfo;
import com.lanviza.ForU.widget.xGridView.PLA_AdapterView;

class TopicGiftItemClickListener implements PLA_AdapterView.OnItemClickListener {

    final TopicGiftActivity topicGiftActivity;

    TopicGiftItemClickListener(TopicGiftActivity activity) {
        this.topicGiftActivity = activity;
    }

    @Override
    public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
        GiftInfo gift = topicGiftActivity.adapter.getGift(position - 1);
        Intent intent = new Intent(topicGiftActivity.activity, GiftDetailActivity.class);
        intent.putExtra("giftId", gift.getGiftId());
        topicGiftActivity.startActivity(intent);
    }
}
