/*
 * Callbacks a gift screen implements: gift lists and status results, each tagged with a limit
 * flag, a loading indicator, and a query for the limit time.
 */
package com.lanviza.ForU.ui.tabs.view;

import com.lanviza.ForU.model.beans.gift.GiftInfo;

import java.util.List;

public interface GiftView{

    void showGifts(String limitFlag, List<GiftInfo> gifts);

    void showGiftStatus(String limitFlag, boolean success);
    void setLoading(boolean isLoading);
    String getLimitTime();
}
