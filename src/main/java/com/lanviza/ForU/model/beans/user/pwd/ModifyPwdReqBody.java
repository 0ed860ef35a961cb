/*
 * Request body for changing a password: the user's login id with the old and new password strings.
 */
package com.lanviza.ForU.model.beans.user.pwd;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 更改密码POST请求xml报文实体Bean
 * 包名: com.lanviza.ForU.model.beans.user.pwd
 * 文件名: ModifyPwdReqBody.java
 */
public class ModifyPwdReqBody extends HttpBody {
	
	
	/**
	 * 序列化ID。
	 */
	private static final long serialVersionUID = 1L;
	
	/* 用户旧密码 */
	private String oldPwd;
	
	/* 用户新密码 */
	private String newPwd;
	
	/* 用户登录ID */
	private Integer userCode;

	public String getNewPwd() {
		return newPwd;
	}

	public String getOldPwd() {
		return oldPwd;
	}

	public Integer getUserCode() {
		return userCode;
	}

	/**
	 * Both passwords are kept as given; no comparison, length or emptiness check happens in this
	 * class.
	 */
	public void setNewPwd(String newPwd) {
		this.newPwd = newPwd;
	}

	public void setOldPwd(String oldPwd) {
		this.oldPwd = oldPwd;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}

}
