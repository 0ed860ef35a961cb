/*
 * Holds one latest-activity message as String fields plus an Integer id, and MyMsgResBody carries
 * a list of these; each getter and setter only reads or writes its own field, with no checks.
 */
package com.lanviza.ForU.model.beans.user.msg;

import com.lanviza.ForU.model.beans.HttpBody;

/**
 * 最新动态获取GET报文消息
 * 包名: com.lanviza.ForU.model.beans.user.msg
 * 文件名: MyMsgInfo.java
 */
public class MyMsgInfo extends HttpBody {
	
	/**
	 * Java serialization compares this value when reading saved instances, so changing it makes
	 * earlier serialized data unreadable.
	 */
	private static final long serialVersionUID = 1L;
		
	/* 消息内容  String */
	private String msgContent;
	
	/* 消息id Integer */
	private Integer msgId;
	
	/* 消息图片(缩略图 )String */
	private String msgImage;
	
	/* 消息时间  String */
	private String msgTime;
	
	/* 消息title String */
	private String msgTitle;

	public String getMsgContent() {
		return msgContent;
	}

	/**
	 * The id is an Integer, so a message whose id was never set returns null, not 0.
	 */
	public Integer getMsgId() {
		return msgId;
	}

	public String getMsgImage() {
		return msgImage;
	}

	public String getMsgTime() {
		return msgTime;
	}

	public String getMsgTitle() {
		return msgTitle;
	}

	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}

	public void setMsgId(Integer msgId) {
		this.msgId = msgId;
	}

	public void setMsgImage(String msgImage) {
		this.msgImage = msgImage;
	}

	public void setMsgTime(String msgTime) {
		this.msgTime = msgTime;
	}

	public void setMsgTitle(String msgTitle) {
		this.msgTitle = msgTitle;
	}

	
}
