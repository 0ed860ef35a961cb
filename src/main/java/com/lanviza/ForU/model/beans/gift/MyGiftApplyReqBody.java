/*
 * Request body for listing a user's gift applications, with a user code, a separate flag string,
 * and a limit flag and limit time.
 */
package com.lanviza.ForU.model.beans.gift;

import com.lanviza.ForU.model.beans.HttpBody;

public class MyGiftApplyReqBody extends HttpBody {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * flag is distinct from limitFlag; neither has values defined here.
     */
    private String flag;
    
    /*限制标志*/
    protected String limitFlag;
    
    /*限制时间*/
    protected String limitTime;
    
    /*用户码*/
    private Integer userCode;
    
    public MyGiftApplyReqBody() {
        
    }
    
    public String getFlag() {
        return flag;
    }
    
    /**
     * limitFlag and limitTime are protected rather than private, so subclasses and classes in this
     * package can read or write them without these accessors.
     */
    public String getLimitFlag() {
        return limitFlag;
    }
    
    public String getLimitTime() {
        return limitTime;
    }
    
    public Integer getUserCode() {
        return userCode;
    }
    
    public void setFlag(String flag) {
        this.flag = flag;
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
