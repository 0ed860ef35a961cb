/*
 * Opens GiftDetailActivity for the tapped history item, passing its giftId and a "history" extra
 * of "yes". The item is read from parent.getAdapter() at the raw position, unlike
 * TopicGiftItemClickListener, which subtracts one.
 */
package com.lanviza.ForU.ui.gift;

import android.content.Intent;
import android.view.View;

import com.lanviza.ForU.model.beans.gift.GiftInfo;
import com.lanviza.ForU.widget.xGridView.PLA_AdapterView;

class HistoryGiftItemClickListener implements PLA_AdapterView.OnItemClickListener {

    final HistoryGiftFragment fragment;

    HistoryGiftItemClickListener(HistoryGiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id) {
        GiftInfo gift = (GiftInfo) parent.getAdapter().getItem(position);
        Intent intent = new Intent(fragment.activity, GiftDetailActivity.class);
        // The fragment must be attached, because activity is only set in onAttach.
        intent.putExtra("giftId", gift.getGiftId());
        intent.putExtra("history", "yes");
        fragment.startActivity(intent);
    }
}
