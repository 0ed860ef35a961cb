/*
 * Wraps the WishMsgInfo entries returned for a message list request.
 */
package com.lanviza.ForU.model.beans.wish;

import com.lanviza.ForU.model.beans.HttpBody;

import java.util.List;

public class WishMsgListResBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	/**消息列表**/
	private List<WishMsgInfo> msgList;

	public List<WishMsgInfo> getMsgList() {
		return msgList;
	}

	/**
	 * Keeps the given list reference, not a copy.
	 */
	public void setMsgList(List<WishMsgInfo> msgList) {
		this.msgList = msgList;
	}
	
}
