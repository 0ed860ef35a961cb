/*
 * Request body for liking a gift, shaped like GiftCancelPraisedReqBody with the same three Integer
 * fields: currCode, giftId and userCode.
 */
package com.lanviza.ForU.model.beans.gift;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 
                      礼品点赞功能REQ
 */
public class GiftPraiseReqBody extends HttpBody {
    
    private static final long serialVersionUID = 1L;
    /*当前用户Code*/
    private Integer currCode;
    
    /*礼品ID*/
    private Integer giftId;
    
    /*用户码*/
    private Integer userCode;
    
    /**
     * All three fields start null and are independent; nothing checks that currCode and userCode
     * differ or that giftId is set.
     */
    public GiftPraiseReqBody() {
        
    }
    
    public Integer getCurrCode() {
        return currCode;
    }
    
    public Integer getGiftId() {
        return giftId;
    }
    
    public Integer getUserCode() {
        return userCode;
    }
    
    public void setCurrCode(Integer currCode) {
        this.currCode = currCode;
    }
    
    public void setGiftId(Integer giftId) {
        this.giftId = giftId;
    }
    
    public void setUserCode(Integer userCode) {
        this.userCode = userCode;
    }
    
}
