/*
 * Request body for reporting one share action: the caller fills platform, shared object id, share
 * type and user code through setters, and each getter hands the stored value back unchanged with
 * no checks.
 */
package com.lanviza.ForU.model.beans.app.statistics;

import com.lanviza.ForU.model.beans.HttpBody;

public class ShareStatisticsReqBody extends HttpBody {
    /**
     * If instances are serialized, this fixed version must stay the same or previously serialized
     * copies will no longer deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 
     * 分享平台
     */
    private String platform;
    /**
     * 
     * 分享对象ID
     */
    private Integer shareObjId;
    /**
     * 
     * 分享类型
     */
    private Integer shareType;
    /**
     * 
     * 用户码
     */
    private Integer userCode;
    
    /**
     * Leaves every field null, so each getter returns null until its setter is called.
     */
    public ShareStatisticsReqBody() {
        
    }

    public String getPlatform() {
        return platform;
    }

    public Integer getShareObjId() {
        return shareObjId;
    }

    public Integer getShareType() {
        return shareType;
    }

    public Integer getUserCode() {
        return userCode;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setShareObjId(Integer shareObjId) {
        this.shareObjId = shareObjId;
    }

    public void setShareType(Integer shareType) {
        this.shareType = shareType;
    }

    public void setUserCode(Integer userCode) {
        this.userCode = userCode;
    }

    
}
