/*
 * Request body asking for an ad list, naming a channel code and the user's numeric code.
 */
package com.lanviza.ForU.model.beans.app.adv;

import com.lanviza.ForU.model.beans.HttpBody;

public class AdvListReqBody extends HttpBody {
    private static final long serialVersionUID = 1L;
    private String channelCode;
    /**
     * Integer, so a request without a user leaves this null rather than 0.
     */
    private Integer userCode;
    
    public String getChannelCode() {
        return channelCode;
    }
    public Integer getUserCode() {
        return userCode;
    }
    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
    public void setUserCode(Integer userCode) {
        this.userCode = userCode;
    }
     
}
