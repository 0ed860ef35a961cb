/*
 * Request body for fetching activity messages: a user login id plus a time marker and a
 * first-or-later flag, which callers set before sending.
 */
package com.lanviza.ForU.model.beans.user.msg;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 消息动态POST请求报文实体Bean
 * 包名: com.lanviza.ForU.model.beans.user.msg
 * 文件名: MyMsgReqBody.java
 */
public class MyMsgReqBody extends HttpBody {
	
	
	/**
	 * 序列化ID。
	 */
	private static final long serialVersionUID = 1L;
	
	/* 获取时间标识，0 - 初次获取，1非初次获取 */
	private String limitFlag;
	
	/* 获取数据时间 */
	private String limitTime;
	
	/* 用户登录ID */
	private Integer userCode;

	
	public String getLimitFlag() {
		return limitFlag;
	}

	public String getLimitTime() {
		return limitTime;
	}

	public Integer getUserCode() {
		return userCode;
	}

	/**
	 * Per the field comment, "0" marks a first fetch and "1" a later one; the value is a String
	 * and is stored unchecked.
	 */
	public void setLimitFlag(String limitFlag) {
		this.limitFlag = limitFlag;
	}

	public void setLimitTime(String limitTime) {
		this.limitTime = limitTime;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
}
