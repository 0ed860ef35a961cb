package com.lanviza.ForU.ui.gift.view;

import com.lanviza.ForU.model.beans.gift.GiftDetailResBody;

/**
 * Implemented by the gift detail view: the loaded detail or its load error, and the answer to a
 * posted review.
 */
public interface GiftDetailView {
    void showLoadError();

    void hideLoading();

    void onReviewFailed();

    void onReviewPosted();

    void onReviewAnswered();

    void showDetail(GiftDetailResBody resBody);
}
