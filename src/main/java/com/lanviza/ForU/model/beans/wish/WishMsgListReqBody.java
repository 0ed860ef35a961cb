/*
 * Holds the inputs for listing a user's messages: a pull-down limit flag, a time bound kept as
 * text and a user number. Unlike WishListReqBody, it has no query flag.
 */
package com.lanviza.ForU.model.beans.wish;

import com.lanviza.ForU.model.beans.HttpBody;

public class WishMsgListReqBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	/** 下拉标识 **/
	private String limitFlag;
	/** 时间戳 **/
	private String limitTime;
	/**用户编号**/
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
