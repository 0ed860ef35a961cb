package com.lanviza.ForU.ui.gift.view;

import com.lanviza.ForU.model.beans.gift.GiftDetailResBody;

/**
 * Implemented by the gift detail view to show loading, retry, empty and content states and the
 * loaded detail.
 */
public interface GiftDetailView {
    void showLoading();

    void hideLoading();

    void showRetry();

    void showContent();

    void showEmpty();

    void showDetail(GiftDetailResBody resBody);
}
