/*
 * Credentials for a phone login: phone number, password and a push key, all held as strings.
 */
package com.lanviza.ForU.model.beans.user.login;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 手机登录
 */
public class LoginByPhoneReqBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	private String phoneNumber;// String 手机号
	private String pushKey;// 推送key
	/**
	 * Holds the password exactly as it was set; this class applies no hashing or masking.
	 */
	private String pwd;// String 密码
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public String getPushKey() {
		return pushKey;
	}
	public String getPwd() {
		return pwd;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public void setPushKey(String pushKey) {
		this.pushKey = pushKey;
	}
	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
}
