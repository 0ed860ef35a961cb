/*
 * Response body wrapping the list of GiftRuleInfo entries.
 */
package com.lanviza.ForU.model.beans.gift;

import com.lanviza.ForU.model.beans.HttpBody;

import java.util.List;

/**
 * 
 * 礼品规则RES
 */
public class GiftRuleListResBody extends HttpBody {
    
    /*礼品规则列表*/
    private List<GiftRuleInfo> giftRuleList;
    
    public GiftRuleListResBody() {
        
    }
    
    /**
     * Returns the stored list reference itself, so edits made through it change this body; null
     * until set.
     */
    public List<GiftRuleInfo> getGiftRuleList() {
        return giftRuleList;
    }
    
    public void setGiftRuleList(List<GiftRuleInfo> giftRuleList) {
        this.giftRuleList = giftRuleList;
    }
    
}
