/*
 * Empty response body for a gift application, adding no fields to HttpBody.
 */
package com.lanviza.ForU.model.beans.gift;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 
 * 申请礼品RES
 */
public class ApplyForGiftResBody extends HttpBody {
    
    private static final long serialVersionUID = 1L;
    
    public ApplyForGiftResBody() {
        
    }
    
}
