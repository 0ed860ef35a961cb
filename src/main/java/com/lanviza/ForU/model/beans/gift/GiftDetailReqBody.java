/*
 * Request body naming one gift by id plus the requester's user code; both are Integer and null
 * until set.
 */
package com.lanviza.ForU.model.beans.gift;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 
 * 礼品详情REQ
 */
public class GiftDetailReqBody extends HttpBody {
    private static final long serialVersionUID = 1L;
    /**
     * 礼品ID
     */
    private Integer giftId;
    /**
     * 用户码
     */
    private Integer userCode;
    
    /**
     * Nothing is defaulted, so an unset giftId is sent as null rather than 0.
     */
    public GiftDetailReqBody() {
        
    }

    public Integer getGiftId() {
        return giftId;
    }

    public Integer getUserCode() {
        return userCode;
    }

    public void setGiftId(Integer giftId) {
        this.giftId = giftId;
    }

    public void setUserCode(Integer userCode) {
        this.userCode = userCode;
    }
    
}
