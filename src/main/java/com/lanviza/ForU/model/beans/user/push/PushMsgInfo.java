/*
 * Describes one pushed message for a user: a code, text, creation time and type, all Strings, plus
 * the user's Integer login id; the accessors only read or write fields.
 */
package com.lanviza.ForU.model.beans.user.push;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 消息推送GET报文信息
 * 包名: com.lanviza.ForU.model.beans.user.push
 * 文件名: PushMsgInfo.java
 */
public class PushMsgInfo extends HttpBody{

	/**
	 * Serialization version; changing it makes instances saved earlier unreadable.
	 */
	private static final long serialVersionUID = 1L;
	
	/* 消息号 String */
	private String msgCode;
	
	/* 消息内容 String */
	private String msgText;

	/* 消息生成时间 String */
	private String msgTime;
	
	/* 消息类型  String */
	private String msgType;
	
	/* 用户登录ID Integer */
	private Integer userCode;

	public String getMsgCode() {
		return msgCode;
	}

	public String getMsgText() {
		return msgText;
	}

	public String getMsgTime() {
		return msgTime;
	}

	public String getMsgType() {
		return msgType;
	}

	public Integer getUserCode() {
		return userCode;
	}

	public void setMsgCode(String msgCode) {
		this.msgCode = msgCode;
	}

	public void setMsgText(String msgText) {
		this.msgText = msgText;
	}

	public void setMsgTime(String msgTime) {
		this.msgTime = msgTime;
	}

	/**
	 * The type is free text here; nothing in this class limits which values are accepted.
	 */
	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	
}
