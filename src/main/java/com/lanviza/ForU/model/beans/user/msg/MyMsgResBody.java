/*
 * Response body for the latest-activity POST, wrapping a list of MyMsgInfo entries.
 */
package com.lanviza.ForU.model.beans.user.msg;

import com.lanviza.ForU.model.beans.HttpBody;

import java.util.List;

/**
 * 最新动态POST应答报文实体Bean
 * 包名: com.lanviza.ForU.model.beans.user.msg
 * 文件名: MyMsgResBody.java
 */
public class MyMsgResBody extends HttpBody {
	
	/**
	 * 序列化ID。
	 */
	private static final long serialVersionUID = 1L;

	/* 消息列表信息  */	
	private List<MyMsgInfo> msgList;
	
	
	public List<MyMsgInfo> getMsgList() {
		return msgList;
	}
	
	/**
	 * Stores the caller's list reference without copying, so later changes to that list show
	 * through getMsgList.
	 */
	public void setMsgList(List<MyMsgInfo> msgList) {
		this.msgList = msgList;
	}

}
