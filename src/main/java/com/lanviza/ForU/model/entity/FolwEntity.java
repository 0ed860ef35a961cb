/*
 * Row of a follow list that implements Serializable itself: the user's code, icon, gender,
 * nickname and follow time, whether they are followed, and firstLetter.
 */
package com.lanviza.ForU.model.entity;

import java.io.Serializable;

/**
 * 关注列表项
 */
public class FolwEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Every field except userCode is a String, isFollowed and folwTime included. Flags and times
     * are therefore held as text and never parsed here.
     */
    private Integer userCode;
    private String userIcon;
    private String gender;
    private String nickName;
    private String folwTime;
    private String isFollowed;
    /**
     * firstLetter is stored as given; nothing in this class derives it from nickName.
     */
    private String firstLetter;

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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFolwTime() {
        return folwTime;
    }

    public void setFolwTime(String folwTime) {
        this.folwTime = folwTime;
    }

    public String getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(String isFollowed) {
        this.isFollowed = isFollowed;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
