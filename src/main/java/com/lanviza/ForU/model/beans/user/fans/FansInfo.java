/*
 * Describes one user entry of a fans list: a userCode, display fields and two state fields, all
 * with plain getters and setters. Its fields match FolwInfo, except that the timestamp is named
 * fansTime instead of folwTime.
 */
package com.lanviza.ForU.model.beans.user.fans;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 粉丝信息</p>
 */
public class FansInfo extends HttpBody {

    private static final long serialVersionUID = 1L;

    /**
     * Held as a String, not a date type, so no format is checked here; parsing is left to whoever
     * reads it.
     */
    private String fansTime;
    private String gender;
    /**
     * A String, not a boolean; compare it by value and allow for null.
     */
    private String isFollowed;
    private String nickName;
    private Integer userCode;
    private String userIcon;

    public String getFansTime() {
        return this.fansTime;
    }

    public String getGender() {
        return this.gender;
    }

    public String getIsFollowed() {
        return this.isFollowed;
    }

    public String getNickName() {
        return this.nickName;
    }

    public Integer getUserCode() {
        return this.userCode;
    }

    public String getUserIcon() {
        return this.userIcon;
    }

    public void setFansTime(String value) {
        this.fansTime = value;
    }

    public void setGender(String value) {
        this.gender = value;
    }

    public void setIsFollowed(String value) {
        this.isFollowed = value;
    }

    public void setNickName(String value) {
        this.nickName = value;
    }

    public void setUserCode(Integer value) {
        this.userCode = value;
    }

    public void setUserIcon(String value) {
        this.userIcon = value;
    }
}
