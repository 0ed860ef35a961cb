package com.lanviza.ForU.ui.wish.callback;

import com.lanviza.ForU.model.beans.wish.WishInfo;
import com.lanviza.ForU.model.beans.wish.WishPraiseInfo;
import com.lanviza.ForU.model.beans.wish.WishReviewInfo;

import java.util.List;

/**
 * 心愿详情页
 */
public interface WishDetailView {
    void onWishLoaded(WishInfo wishInfo);
    void showError(Integer result);
    void onPraisesLoaded(List<WishPraiseInfo> praises);
    void showPraiseError();
    void onRefreshFinished(boolean result);
    void onReviewsLoaded(String reqFlag, Integer reviewCount, List<WishReviewInfo> reviews);
    void onLoadFailed(String reqFlag);
    void onPraiseSucceeded();
    void onPraiseFailed();
    void onReviewSucceeded();
    void onReviewFailed();
    void onWishRemoved();
    void onWishDeleteFailed();
    void onReviewDeleted();
    void onReviewDeleteFailed();
    String getLastReviewTime();
}
