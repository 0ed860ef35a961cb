/*
 * Request body for quick registration, holding only String fields that callers fill through
 * setters before sending; no accessor checks or transforms its value.
 */
package com.lanviza.ForU.model.beans.user.register;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 快速注册POST请求报文实体Bean
 * 包名: com.lanviza.ForU.model.beans.user.register
 * 文件名: RegisterReqBody.java
 */
public class RegisterReqBody extends HttpBody {


	/**
	 * 序列化ID。
	 */
	private static final long serialVersionUID = 1L;
	
	/* 校验码 String */
	private String checksum;
	
	/* 邀请码 String */
	private String ivitedCode;
	
	/* 电话号码 String */
	private String phoneNumber;
	
	/* 推送KEY String */
	private String pushKey;
	
	/* 用户密码 String */
	private String pwd;

	/**
	 * The checksum is a String that this class neither computes nor verifies.
	 */
	public String getChecksum() {
		return checksum;
	}

	public String getIvitedCode() {
		return ivitedCode;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getPushKey() {
		return pushKey;
	}

	public String getPwd() {
		return pwd;
	}

	public void setChecksum(String checksum) {
		this.checksum = checksum;
	}

	public void setIvitedCode(String ivitedCode) {
		this.ivitedCode = ivitedCode;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	/**
	 * RegisterResBody has a pushKey field too, and UpdatePushKeyReqBody carries a replacement key
	 * for an existing user code.
	 */
	public void setPushKey(String pushKey) {
		this.pushKey = pushKey;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}



}
