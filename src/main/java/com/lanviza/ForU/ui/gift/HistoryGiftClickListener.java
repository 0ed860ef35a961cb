/*
 * On any debounced click, swaps the right title icon of HistoryGiftActivity and shows its history
 * view for the current title resource. The clicked view's id is not checked.
 */
package com.lanviza.ForU.ui.gift;

import android.view.View;

import com.lanviza.ForU.R;
import com.lanviza.ForU.core.callback.DebouncedClickListener;

/**
 * 已领取礼品点击事件监听器
 */
class HistoryGiftClickListener extends DebouncedClickListener {

    final HistoryGiftActivity activity;

    HistoryGiftClickListener(HistoryGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEffectClick(View v) {
        activity.setTitleIconRight(R.drawable.onclick_email_and_more);
        activity.historyView.show(activity.titleResId);
    }
}
