/*
 * Request body for withdrawing a like on a gift, identified by gift id together with two integer
 * codes, currCode and userCode, which are stored independently.
 */
package com.lanviza.ForU.model.beans.gift;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 
 * 用户取消点赞REQ
 */
public class GiftCancelPraisedReqBody extends HttpBody {
    
    private static final long serialVersionUID = 1L;
    /**
     *点赞当前人Code
     */
    private Integer currCode;
    /**
     * 礼品ID
     */
    private Integer giftId;
    /**
     * 用户码
     */
    private Integer userCode;
    
    public GiftCancelPraisedReqBody() {
        
    }
    
    /**
     * currCode and userCode are separate fields; nothing here requires them to match or differ,
     * and either may be null.
     */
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
