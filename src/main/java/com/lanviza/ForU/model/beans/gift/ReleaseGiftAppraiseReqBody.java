/*
 * Gathers a user code, gift id, optional reply target and text content for one gift appraisal,
 * each stored and returned untouched by its accessors.
 */
package com.lanviza.ForU.model.beans.gift;

import com.lanviza.ForU.model.beans.HttpBody;

public class ReleaseGiftAppraiseReqBody extends HttpBody {

	private static final long serialVersionUID = 1L;
	
	
	private Integer userCode;
	
	
	private Integer giftId;
	
	
	/**
	 * replyId and replyUserCode are independent fields; nothing here requires them to be set
	 * together or both left null.
	 */
	private Integer replyId;
	
	
	private Integer replyUserCode;
	
	
	/**
	 * Stored as given, with no length, empty or null check.
	 */
	private String content;


	public String getContent() {
		return content;
	}


	public Integer getGiftId() {
		return giftId;
	}


	public Integer getReplyId() {
		return replyId;
	}


	public Integer getReplyUserCode() {
		return replyUserCode;
	}


	public Integer getUserCode() {
		return userCode;
	}


	public void setContent(String content) {
		this.content = content;
	}


	public void setGiftId(Integer giftId) {
		this.giftId = giftId;
	}


	public void setReplyId(Integer replyId) {
		this.replyId = replyId;
	}


	public void setReplyUserCode(Integer replyUserCode) {
		this.replyUserCode = replyUserCode;
	}


	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	
}
