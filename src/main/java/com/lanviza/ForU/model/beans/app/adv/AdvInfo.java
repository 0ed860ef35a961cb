/*
 * Carries one advertisement entry as a serializable body: an id, a title, content, picture and
 * link paths, the channel it belongs to and three status flags. AdvListResBody holds a list of
 * these. Every field is a plain property with no validation, so empty or null values pass through
 * untouched.
 */
package com.lanviza.ForU.model.beans.app.adv;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 广告信息
 */
public class AdvInfo extends HttpBody {
    private static final long serialVersionUID = 1L;
    private String advContent;
    /**
     * Integer rather than int, so an entry without an id keeps null.
     */
    private Integer advId;
    private String advTitle;
    private String channelCode;
    private String detailUrl;
    /**
     * The flags isApplied, isNewUser and loginFlag are strings, not booleans, so this class fixes
     * no set of allowed values and both sides must agree on the text.
     */
    private String isApplied;
    private String isNewUser;
    private String loginFlag;
    private String picPath;
    private String shareUrl;

    public String getAdvContent() {
        return advContent;
    }

    public Integer getAdvId() {
        return advId;
    }

    public String getAdvTitle() {
        return advTitle;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getIsApplied() {
        return isApplied;
    }

    public String getIsNewUser() {
        return isNewUser;
    }

    public String getLoginFlag() {
        return loginFlag;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setAdvContent(String advContent) {
        this.advContent = advContent;
    }

    public void setAdvId(Integer advId) {
        this.advId = advId;
    }

    public void setAdvTitle(String advTitle) {
        this.advTitle = advTitle;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setIsApplied(String isApplied) {
        this.isApplied = isApplied;
    }

    public void setIsNewUser(String isNewUser) {
        this.isNewUser = isNewUser;
    }

    public void setLoginFlag(String loginFlag) {
        this.loginFlag = loginFlag;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
    
}
