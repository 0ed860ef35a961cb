/*
 * Asks whether a third-party account is already bound, sending the account, its platform, the
 * access token with its expiry, and a push key. Every field is a string, including tokenEffect, so
 * the format of the expiry is set by whatever fills it, not by this class.
 */
package com.lanviza.ForU.model.beans.user.login;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 检查第三方是否已经绑定
 */
public class CheckThirdBindReqBody extends HttpBody {
	private String account; // String 第三方账号
	private String platfrom; // String 第三方平台
	private String pushKey;// 推送key
	private String token;// String 第三方token
	private String tokenEffect; // String 第三方token过期时间
	public String getAccount() {
		return account;
	}
	public String getPlatfrom() {
		return platfrom;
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
	public void setAccount(String account) {
		this.account = account;
	}
	public void setPlatfrom(String platfrom) {
		this.platfrom = platfrom;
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
	
}
