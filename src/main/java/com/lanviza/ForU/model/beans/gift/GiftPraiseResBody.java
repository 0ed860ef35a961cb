/*
 * Empty response body for liking a gift, adding no fields to HttpBody.
 */
package com.lanviza.ForU.model.beans.gift;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 
                      礼品点赞功能RES
 */
public class GiftPraiseResBody extends HttpBody {
    
    private static final long serialVersionUID = 1L;
    
    public GiftPraiseResBody() {
        
    }
}
