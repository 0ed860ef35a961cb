/*
 * Empty response body for binding a gift to a location, adding no fields to HttpBody.
 */
package com.lanviza.ForU.model.beans.gift;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 
 *礼品绑定活动定位地址RES
 */
public class GiftBindAddressResBody extends HttpBody {
    
    private static final long serialVersionUID = 1L;
    
    public GiftBindAddressResBody(){
        
    }
}
