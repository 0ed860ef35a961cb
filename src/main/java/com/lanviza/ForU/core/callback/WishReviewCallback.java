/*
 * Receives a reviewer's decision to approve or reject the given WishReviewInfo.
 */
package com.lanviza.ForU.core.callback;

import com.lanviza.ForU.model.beans.wish.WishReviewInfo;

public interface WishReviewCallback {
    public void onApprove(WishReviewInfo wishReviewInfo);

    public void onReject(WishReviewInfo wishReviewInfo);
}
