/*
 * On click, launches PersonalHomeActivity for the user who wrote the bound review. The review's
 * user code is handed to Navigator.launchWithInt along with the adapter's context.
 */
package com.lanviza.ForU.ui.wish;

import android.view.View;

import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.Navigator;
import com.lanviza.ForU.model.beans.wish.WishReviewInfo;
import com.lanviza.ForU.ui.user.PersonalHomeActivity;

class WishReviewUserClick extends DebouncedClickListener {
    final WishDetailAdapter adapter;
    final WishReviewInfo reviewInfo;

    WishReviewUserClick(WishDetailAdapter adapter, WishReviewInfo reviewInfo) {
        this.adapter = adapter;
        // The review is captured once here, and every later click uses its user code.
        this.reviewInfo = reviewInfo;
    }

    @Override
    public void onEffectClick(View v) {
        Navigator.launchWithInt(adapter.context, PersonalHomeActivity.class, reviewInfo.getUserCode());
    }
}
