/*
 * Carries two user codes for a user-info request: userCode names the user whose information is
 * asked for and currCode the logged-in user, both boxed so null means unset.
 */
package com.lanviza.ForU.model.beans.user.info;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 获取用户信息
 */
public class GetUserInfoReqBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	private Integer userCode; // Integer 用户代码
	private Integer currCode; // Integer 当前登录用户代码
	public Integer getCurrCode() {
		return currCode;
	}
	public Integer getUserCode() {
		return userCode;
	}
	public void setCurrCode(Integer currCode) {
		this.currCode = currCode;
	}
	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	
}
