/*
 * Callback for the delete-review confirmation. It does nothing unless the text is exactly 确定.
 * Otherwise it records the review as the activity's deleteTarget, shows progress and asks the
 * presenter to delete that review for the current wish.
 */
package com.lanviza.ForU.ui.wish;

import com.lanviza.ForU.core.callback.TextCallback;
import com.lanviza.ForU.model.beans.wish.WishReviewInfo;

class ReviewDeleteListener implements
        TextCallback {

    final WishDetailActivity activity;
    final WishReviewInfo review;

    ReviewDeleteListener(
            WishDetailActivity context,
            WishReviewInfo r) {
        activity = context;
        review = r;
    }

    @Override
    public void onText(String content) {
        if (!"确定".equals(content)) {
            return;
        }
        activity.deleteTarget = review;
        activity.showProgressBar();
        activity.presenter.deleteReview(review.getReviewId(), activity.wishInfo.getWishId());
    }

}
