/*
 * Passes the review it was built with to the adapter's actionListener.onApprove on click. When no
 * action listener is set, the click does nothing.
 */
package com.lanviza.ForU.ui.wish;

import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.model.beans.wish.WishReviewInfo;

class WishReviewReplyClick extends DebouncedClickListener {
    final WishDetailAdapter adapter;
    final WishReviewInfo reviewInfo;
    
    WishReviewReplyClick(WishDetailAdapter adapter, WishReviewInfo reviewInfo) {
        this.adapter = adapter;
        this.reviewInfo = reviewInfo;
    }

    @Override
    public void onEffectClick(View v) {
        // The listener is read at click time, so one set after binding still receives the call.
        if (adapter.actionListener != null) {
            adapter.actionListener.onApprove(reviewInfo);
        }
    }
}
