/*
 * Empty response body for withdrawing a like, adding no fields to HttpBody.
 */
package com.lanviza.ForU.model.beans.gift;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 
 * 用户取消点赞RES
 */
public class GiftCancelPraisedResBody extends HttpBody {
    
    private static final long serialVersionUID = 1L;
    
    public GiftCancelPraisedResBody() {
        
    }
}
