/*
 * Names a single message by its msgId, which is the only field it adds to HttpBody.
 */
package com.lanviza.ForU.model.beans.wish;

import com.lanviza.ForU.model.beans.HttpBody;

public class WishMsgDelOneReqBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	/**消息编码**/
	private Integer msgId;
	public Integer getMsgId() {
		return msgId;
	}
	public void setMsgId(Integer msgId) {
		this.msgId = msgId;
	}
	
}
