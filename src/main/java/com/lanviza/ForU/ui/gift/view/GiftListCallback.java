package com.lanviza.ForU.ui.gift.view;

import com.lanviza.ForU.model.beans.gift.GiftInfo;

import java.util.List;

/**
 * showGifts and setMoreAvailable carry the load's limit flag (F, R or M); getLimitTime gives the
 * time of the last gift held, the key of the next page.
 */
public interface GiftListCallback {
    String getLimitTime();

    void setLoading(boolean loading);

    void showGifts(String limitFlag, List<GiftInfo> giftList);

    void setMoreAvailable(String limitFlag, boolean moreAvailable);
}
