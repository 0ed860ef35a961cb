/*
 * Request body for the gift home-page list, holding two user codes plus a limit flag and a limit
 * time that the caller sets; nothing here interprets or checks them.
 */
package com.lanviza.ForU.model.beans.gift;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 
 * 抢礼品首页列表拉取REQ
 */
public class GiftHomePageListReqBody extends HttpBody {
    private static final long serialVersionUID = 1L;
    /*当前用户Code*/
    private Integer currCode;
    
    /*限制标志*/
    private String limitFlag;
    
    /*限制时间*/
    private String limitTime;
    
    /*用户码*/
    private Integer userCode;
    
    public GiftHomePageListReqBody() {
        
    }
    
    public Integer getCurrCode() {
        return currCode;
    }
    
    public String getLimitFlag() {
        return limitFlag;
    }
    
    /**
     * limitTime has no enforced format and limitFlag is likewise free text; their meaning is fixed
     * by whatever reads this body.
     */
    public String getLimitTime() {
        return limitTime;
    }
    
    public Integer getUserCode() {
        return userCode;
    }
    
    public void setCurrCode(Integer currCode) {
        this.currCode = currCode;
    }
    
    public void setLimitFlag(String limitFlag) {
        this.limitFlag = limitFlag;
    }
    
    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }
    
    public void setUserCode(Integer userCode) {
        this.userCode = userCode;
    }
    
}
