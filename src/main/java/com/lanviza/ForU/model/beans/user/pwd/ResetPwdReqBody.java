/*
 * Request body for resetting a password, carrying only the new password and the user's login id,
 * unlike ModifyPwdReqBody, which also holds the old one.
 */
package com.lanviza.ForU.model.beans.user.pwd;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 重置密码POST请求xml报文实体Bean
 * 包名: com.lanviza.ForU.model.beans.user.pwd
 * 文件名: ResetPwdReqBody.java
 */
public class ResetPwdReqBody extends HttpBody {
	
	
	/**
	 * 序列化ID。
	 */
	private static final long serialVersionUID = 1L;
	
	/* 用户密码 */
	private String pwd;
	
	/* 用户登录ID */
	private Integer userCode;


	public String getPwd() {
		return pwd;
	}


	public Integer getUserCode() {
		return userCode;
	}


	public void setPwd(String pwd) {
		this.pwd = pwd;
	}


	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}

}
