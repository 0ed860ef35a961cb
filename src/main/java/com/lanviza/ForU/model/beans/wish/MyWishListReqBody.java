/*
 * Holds the paging and filter inputs for listing one user's wishes: a page marker, a query flag, a
 * limit flag, a time bound kept as text and a user id. Values are stored exactly as given, with no
 * parsing or validation.
 */
package com.lanviza.ForU.model.beans.wish;

import com.lanviza.ForU.model.beans.HttpBody;

public class MyWishListReqBody extends HttpBody {
	private static final long serialVersionUID = 1L;
	/** 页码标识 **/
	private Integer currCode;
	/** 查询动态标识 **/
	private String flag;
	/** 当前页页数限制标识 **/
	private String limitFlag;
	/** 时间 **/
	private String limitTime;
	/**用户ID**/
	private Integer userCode;
	
	public Integer getCurrCode() {
		return currCode;
	}
	public String getFlag() {
		return flag;
	}
	public String getLimitFlag() {
		return limitFlag;
	}
	public String getLimitTime() {
		return limitTime;
	}
	public Integer getUserCode() {
		return userCode;
	}
	public void setCurrCode(Integer currCode) {
		this.currCode = currCode;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public void setLimitFlag(String limitFlag) {
		this.limitFlag = limitFlag;
	}
	/**
	 * The time bound is a String, so any format check falls to the code that reads it.
	 */
	public void setLimitTime(String limitTime) {
		this.limitTime = limitTime;
	}
	public void setUserCode(Integer userCode) {
		this.userCode = userCode;
	}
	
}
