/*
 * Response carrying past gifts as GiftInfo items, in a list that stays null unless set.
 */
package com.lanviza.ForU.model.beans.gift;

import com.lanviza.ForU.model.beans.HttpBody;

import java.util.List;

/**
 * 历史礼品列表 - 响应体
 */
public class HistoryGiftListResBody extends HttpBody {

    private static final long serialVersionUID = 1L;

    private List<GiftInfo> giftList;

    public List<GiftInfo> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<GiftInfo> giftList) {
        this.giftList = giftList;
    }
}
