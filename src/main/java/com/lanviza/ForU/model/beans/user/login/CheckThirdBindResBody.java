/*
 * Result of checking a third-party binding, carrying the stored profile of the bound user. This
 * covers personal details, region codes, phone, invite code, home background, push key and whether
 * a password exists. All accessors copy values straight in and out with no defaults, so any field
 * the response leaves out stays null.
 */
package com.lanviza.ForU.model.beans.user.login;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 检查第三方是否已经绑定返回信息
 */
public class CheckThirdBindResBody extends HttpBody {
	private String birthday; // String 生日
	private String cityCode; // String 城市编码
	private String districtCode; // String 县编码
	private String gender; // String 性别
	/**
	 * A string flag rather than a boolean, so its meaning rests on the values that the code
	 * filling it uses.
	 */
	private String hasPwd; // String 是否设置过密码
	private String homeBg; // String 首页图片
	/**
	 * The field and its accessors are spelled ivitedCode, and any mapping by property name must
	 * use that spelling.
	 */
	private String ivitedCode; // String 邀请码
	private String nickName; // String 昵称
	private String phone; // String 手机号
	private String provCode; // String 省编码
	/**
	 * Named like the request's pushKey, but this class does not copy one into the other.
	 */
	private String pushKey;// 推送key
	/**
	 * Boxed, so it reads null when the response left it unset, and unboxing that null throws
	 * NullPointerException.
	 */
	private Integer userCode; // Integer 用户代码
	private String userIcon;// String 用户头像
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
	public String getHasPwd() {
		return hasPwd;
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
	public String getPhone() {
		return phone;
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
	public void setHasPwd(String hasPwd) {
		this.hasPwd = hasPwd;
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
	public void setPhone(String phone) {
		this.phone = phone;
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
