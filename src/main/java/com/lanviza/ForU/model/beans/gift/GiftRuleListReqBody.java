/*
 * Empty request body for fetching gift rules, adding no fields to HttpBody.
 */
package com.lanviza.ForU.model.beans.gift;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 
 * 礼品规则REQ
 */
public class GiftRuleListReqBody extends HttpBody {
    
    public GiftRuleListReqBody() {
        
    }
    
}
