/*
 * Opens PersonalHomeActivity for the author of one review when the bound view is clicked. It
 * passes that review's user code to Navigator.launchWithInt with the adapter's context.
 */
package com.lanviza.ForU.ui.wish;

import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.model.beans.wish.WishReviewInfo;
import com.lanviza.ForU.ui.user.PersonalHomeActivity;

class WishReviewAvatarClick extends DebouncedClickListener {
    final WishDetailAdapter adapter;
    /**
     * Each instance is fixed to one review, so every item needs its own listener.
     */
    final WishReviewInfo reviewInfo;
    
    WishReviewAvatarClick(WishDetailAdapter adapter, WishReviewInfo reviewInfo) {
        this.adapter = adapter;
        this.reviewInfo = reviewInfo;
    }

    @Override
    public void onEffectClick(View v) {
        Navigator.launchWithInt(adapter.context, PersonalHomeActivity.class, reviewInfo.getUserCode());
    }
}
