/*
 * Holds the profile fields returned for a user-info request, each with a plain getter and setter
 * that do no checks or conversion. Birthday, region codes, gender and the follow flag are all kept
 * as strings, so callers must parse them themselves. userCode and uCoinCnt are boxed Integers that
 * stay null until set.
 */
package com.lanviza.ForU.model.beans.user.info;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 获取用户信息
 */
public class GetUserInfoResBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	private String birthday; // String 生日
	private String cityCode; // String 城市编码
	private String districtCode; // String 县编码
	private String gender; // String 性别
	private String homeBg; // String 首页图片
	/**
	 * Stored as a string rather than a boolean, so which values mean followed depends on whatever
	 * fills it.
	 */
	private String isFollowed; // String 是否关注
	private String nickname; // String 昵称
	private String provCode; // String 省编码
	private Integer userCode; // Integer 用户代码
	private String userIcon;// String 用户头像
	/**
	 * Boxed, so an absent count reads as null, and unboxing that null to int throws
	 * NullPointerException.
	 */
	private Integer uCoinCnt;// Integer 用户U币数
	public String getBirthday() {
		return birthday;
	}
	public String getCityCode() {
		return cityCode;
	}
	public String getDistrictCode() {
		return districtCode;
	}
	public String getGender() {
		return gender;
	}
	public String getHomeBg() {
		return homeBg;
	}
	public String getIsFollowed() {
		return isFollowed;
	}
	public String getNickname() {
		return nickname;
	}
	public String getProvCode() {
		return provCode;
	}
	public Integer getUserCode() {
		return userCode;
	}
	public String getUserIcon() {
		return userIcon;
	}
	/**
	 * The accessor names keep the lowercase u after get and set, matching the field name as
	 * written.
	 */
	public Integer getuCoinCnt() {
		return uCoinCnt;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public void setDistrictCode(String districtCode) {
		this.districtCode = districtCode;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setHomeBg(String homeBg) {
		this.homeBg = homeBg;
	}
	public void setIsFollowed(String isFollowed) {
		this.isFollowed = isFollowed;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setProvCode(String provCode) {
		this.provCode = provCode;
	}
	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}
	public void setuCoinCnt(Integer uCoinCnt) {
		this.uCoinCnt = uCoinCnt;
	}
	
}
