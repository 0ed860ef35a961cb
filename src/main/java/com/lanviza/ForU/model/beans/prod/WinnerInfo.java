/*
 * Holds one user's entry as an HttpBody bean: an apply count, a gain time, a nickname, a numeric
 * user code and an icon string. Each is stored and returned unchanged by its accessor pair.
 */
package com.lanviza.ForU.model.beans.prod;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 中奖用户信息
 */
public class WinnerInfo extends HttpBody{
	private Integer applyCnt;
	/**
	 * Kept as a String, so no parsing or time-zone handling happens here.
	 */
	private String gainTime;
	private String nickName;
	private Integer userCode;
	private String userIcon;
	public Integer getApplyCnt() {
		return applyCnt;
	}
	public String getGainTime() {
		return gainTime;
	}
	public String getNickName() {
		return nickName;
	}
	public Integer getUserCode() {
		return userCode;
	}
	public String getUserIcon() {
		return userIcon;
	}
	public void setApplyCnt(Integer applyCnt) {
		this.applyCnt = applyCnt;
	}
	public void setGainTime(String gainTime) {
		this.gainTime = gainTime;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}
	
}
