package com.lanviza.ForU.ui.gift.view;

import com.lanviza.ForU.model.beans.gift.GiftInfo;

import java.util.List;

/**
 * showGifts and setMoreAvailable carry the keyword the results belong to, to compare with
 * getKeyword.
 */
public interface GiftListCallback {
    String getKeyword();

    void setLoading(boolean loading);

    void showGifts(String keyword, List<GiftInfo> giftList);

    void setMoreAvailable(String keyword, boolean moreAvailable);
}
