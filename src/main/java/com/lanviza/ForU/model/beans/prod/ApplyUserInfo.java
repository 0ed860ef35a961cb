/*
 * One participant in a product's apply list: how many times they applied, when they applied and
 * gained, and their nickname, user code and icon.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 参与用户信息
 */
public class ApplyUserInfo extends HttpBody {

    private static final long serialVersionUID = 1L;

    /**
     * Counts and codes are boxed Integers that stay null when unset, so unboxing needs a null
     * check. Both times are plain strings that this class never parses.
     */
    private Integer applyCnt;
    private String applyTime;
    private String gainTime;
    private String nickName;
    private Integer userCode;
    private String userIcon;

    public Integer getApplyCnt() {
        return applyCnt;
    }

    public void setApplyCnt(Integer applyCnt) {
        this.applyCnt = applyCnt;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getGainTime() {
        return gainTime;
    }

    public void setGainTime(String gainTime) {
        this.gainTime = gainTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Integer getUserCode() {
        return userCode;
    }

    public void setUserCode(Integer userCode) {
        this.userCode = userCode;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
}
