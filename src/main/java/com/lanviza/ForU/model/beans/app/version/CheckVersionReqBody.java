/*
 * Request body a client sends to check for an upgrade, carrying screen resolution, platform, user
 * code and current version as set by the caller; nothing is compared or validated here.
 */
package com.lanviza.ForU.model.beans.app.version;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 
 * 应用系统升级信息检测REQ
 */
public class CheckVersionReqBody extends HttpBody {
    
    private static final long serialVersionUID = 1L;
    /**
     * 
     * 屏幕分辨率
     */
    private String display;
    /**
     * 
     * 平台
     */
    private String platform;
    /**
     * 
     * 用户码
     */
    private Integer userCode;
    /**
     * 
     * 当前客户端版本
     */
    private String version;
    
    public CheckVersionReqBody() {
        
    }
    
    public String getDisplay() {
        return display;
    }
    
    public String getPlatform() {
        return platform;
    }
    
    /**
     * Returns an Integer that is null when unset, so unboxing it into an int throws
     * NullPointerException.
     */
    public Integer getUserCode() {
        return userCode;
    }
    
    /**
     * The version is kept as a string, so compared as text "1.10" sorts before "1.9"; no numeric
     * comparison is done here.
     */
    public String getVersion() {
        return version;
    }
    
    public void setDisplay(String display) {
        this.display = display;
    }
    
    public void setPlatform(String platform) {
        this.platform = platform;
    }
    
    public void setUserCode(Integer userCode) {
        this.userCode = userCode;
    }
    
    public void setVersion(String version) {
        this.version = version;
    }
    
}
