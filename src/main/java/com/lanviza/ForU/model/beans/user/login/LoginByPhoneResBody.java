/*
 * Profile returned after a phone login: age, birthday, gender, nickname, icon, home background,
 * region codes, invite code, push key and the user's code. Unlike the third-party login result, it
 * has an age field and no phone or hasPwd fields. Each accessor stores or returns its field
 * unchanged.
 */
package com.lanviza.ForU.model.beans.user.login;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 手机登录返回信息
 */
public class LoginByPhoneResBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	/**
	 * Kept apart from birthday as a boxed Integer. This class does not derive one from the other,
	 * so the two can disagree if they are set inconsistently.
	 */
	private Integer age; // Integer 年龄
	private String birthday; // String 生日
	private String cityCode; // String 城市编码
	private String districtCode; // String 县编码
	private String gender; // String 性别
	private String homeBg; // String 首页图片编码
	/**
	 * Spelled ivitedCode, as in the third-party results.
	 */
	private String ivitedCode; // String 邀请码
	private String nickName; // String 昵称
	private String provCode; // String 省编码
	private String pushKey;// 推送key
	/**
	 * Boxed, so a response without it reads null; unbox it only after a null check.
	 */
	private Integer userCode; // Integer 用户代码
	private String userIcon;// String 用户头像
	public Integer getAge() {
		return age;
	}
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
	public String getIvitedCode() {
		return ivitedCode;
	}
	public String getNickName() {
		return nickName;
	}
	public String getProvCode() {
		return provCode;
	}
	public String getPushKey() {
		return pushKey;
	}
	public Integer getUserCode() {
		return userCode;
	}
	public String getUserIcon() {
		return userIcon;
	}
	public void setAge(Integer age) {
		this.age = age;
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
	public void setIvitedCode(String ivitedCode) {
		this.ivitedCode = ivitedCode;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setProvCode(String provCode) {
		this.provCode = provCode;
	}
	public void setPushKey(String pushKey) {
		this.pushKey = pushKey;
	}
	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}
	
}
