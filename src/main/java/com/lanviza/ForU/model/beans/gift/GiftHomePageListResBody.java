/*
 * Response body wrapping a list of GiftInfo entries for the home page.
 */
package com.lanviza.ForU.model.beans.gift;

import com.lanviza.ForU.model.beans.HttpBody;

import java.util.List;

/**
 * 
 * 抢礼品首页列表拉取RES
 */
public class GiftHomePageListResBody extends HttpBody {
    
    private static final long serialVersionUID = 1L;
    
    private List<GiftInfo> giftHomePageList;
    
    public GiftHomePageListResBody() {
        
    }
    
    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this body; null
     * until set.
     */
    public List<GiftInfo> getGiftHomePageList() {
        return giftHomePageList;
    }
    
    public void setGiftHomePageList(List<GiftInfo> giftHomePageList) {
        this.giftHomePageList = giftHomePageList;
    }
    
}
