/*
 * Request body for past gifts carrying only a limit flag and a limit time, both strings; unlike
 * the home-page and limited-time requests, it has no user code.
 */
package com.lanviza.ForU.model.beans.gift;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 
 * 拉取历史往期礼品信息列表REQ
 */
public class HistoryGiftListReqBody extends HttpBody {
    
    private static final long serialVersionUID = 1L;
    
    private String limitFlag;
    private String limitTime;
    
    public HistoryGiftListReqBody() {
        
    }
    
    public String getLimitFlag() {
        return limitFlag;
    }
    
    public String getLimitTime() {
        return limitTime;
    }
    
    public void setLimitFlag(String limitFlag) {
        this.limitFlag = limitFlag;
    }
    
    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }
}
