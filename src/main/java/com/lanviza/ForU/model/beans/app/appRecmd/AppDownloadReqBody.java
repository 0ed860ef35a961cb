/*
 * Request body naming one recommended app by id, together with the code of the user asking for it.
 */
package com.lanviza.ForU.model.beans.app.appRecmd;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 应用推荐业务
 */   
public class AppDownloadReqBody extends HttpBody {
    /**
     * No serialVersionUID is declared here, so the JVM computes one from the class structure.
     */
    private Integer appId;
    private Integer userCode;
    
    public Integer getAppId() {
        return appId;
    }
    public Integer getUserCode() {
        return userCode;
    }
    public void setAppId(Integer appId) {
        this.appId = appId;
    }
    public void setUserCode(Integer userCode) {
        this.userCode = userCode;
    }
     
}
