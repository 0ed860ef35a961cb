/*
 * Data sent for a third-party login: the platform account, its token and token expiry, a push key,
 * and profile fields such as nickname, icon, gender, birthday and region codes. It carries no
 * userCode, so only account and platfrom name the user. Every field is a string, and the accessors
 * do no checks.
 */
package com.lanviza.ForU.model.beans.user.login;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 第三方登录
 */
public class LoginByThirdReqBody extends HttpBody {
	private String account; // String 第三方账号
	private String birthday; // String 生日
	private String cityCode; // String 城市编码
	private String districtCode; // String 县编码
	private String gender; // String 性别
	private String nickName; // String 昵称
	/**
	 * The field and its accessors are spelled platfrom, matching the check-binding request, so
	 * both classes expose getPlatfrom.
	 */
	private String platfrom; // String 第三方平台
	private String provCode; // String 省编码
	private String pushKey;// 推送key
	/**
	 * Passed through unchanged; the class neither validates nor masks it.
	 */
	private String token;// String 第三方token
	/**
	 * Kept as a string, so this class does not fix the unit or format of the expiry.
	 */
	private String tokenEffect; // String 第三方token过期时间
	private String userIcon;// String 用户头像
	public String getAccount() {
		return account;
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
	public String getNickName() {
		return nickName;
	}
	public String getPlatfrom() {
		return platfrom;
	}
	public String getProvCode() {
		return provCode;
	}
	public String getPushKey() {
		return pushKey;
	}
	public String getToken() {
		return token;
	}
	public String getTokenEffect() {
		return tokenEffect;
	}
	public String getUserIcon() {
		return userIcon;
	}
	public void setAccount(String account) {
		this.account = account;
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
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setPlatfrom(String platfrom) {
		this.platfrom = platfrom;
	}
	public void setProvCode(String provCode) {
		this.provCode = provCode;
	}
	public void setPushKey(String pushKey) {
		this.pushKey = pushKey;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setTokenEffect(String tokenEffect) {
		this.tokenEffect = tokenEffect;
	}
	public void setUserIcon(String userIcon) {
		this.userIcon = userIcon;
	}
	
	
}
