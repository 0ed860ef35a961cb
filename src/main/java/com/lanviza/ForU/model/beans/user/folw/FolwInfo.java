/*
 * Describes one entry of FolwListResBody's list: userCode, nickName, gender, userIcon, isFollowed
 * and folwTime as plain fields. It mirrors FansInfo field for field, apart from the name of the
 * timestamp.
 */
package com.lanviza.ForU.model.beans.user.folw;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 关注信息</p>
 */
public class FolwInfo extends HttpBody {

    private static final long serialVersionUID = 1L;

    /**
     * A String, not a date type, so its format is whatever was set; nothing here parses or checks
     * it.
     */
    private String folwTime;
    private String gender;
    /**
     * A text value rather than a boolean, so it needs a null-safe comparison.
     */
    private String isFollowed;
    private String nickName;
    private Integer userCode;
    private String userIcon;

    public String getFolwTime() {
        return this.folwTime;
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

    public void setFolwTime(String value) {
        this.folwTime = value;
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
