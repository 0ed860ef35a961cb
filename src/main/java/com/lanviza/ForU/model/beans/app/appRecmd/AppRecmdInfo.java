/*
 * Describes one recommended app: a numeric id, plus name, description, logo and link strings, all
 * set and read through accessors with no checks. AppRecmdResBody carries a list of these.
 */
package com.lanviza.ForU.model.beans.app.appRecmd;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 应用信息
 */
public class AppRecmdInfo extends HttpBody {    
    /**
     * Without an explicit serialVersionUID, the computed one changes when fields are added or
     * removed, so data serialized by the old class shape will no longer deserialize.
     */
    private String appDesc;
    private Integer appId;
    private String appLogo;
    private String appName;
    private String appUrl;  
    public String getAppDesc() {
        return appDesc;
    }
    public Integer getAppId() {
        return appId;
    }
    public String getAppLogo() {
        return appLogo;
    }
    public String getAppName() {
        return appName;
    }
    public String getAppUrl() {
        return appUrl;
    }
    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }
    public void setAppId(Integer appId) {
        this.appId = appId;
    }
    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }
    public void setAppName(String appName) {
        this.appName = appName;
    }
    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

}
